// Stand-in for the host app's React Native container (com.sankuai.rn): no JS engine runs here,
// so the page shows the name of the JS component it would run, and its Java side works as
// written: launch options, the React context that JS events are sent to, and the host that JS
// calls go to.
package com.sankuai.rn.traffic.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;

public class TrafficReactBaseFragment extends Fragment {
    protected CallbackHandler callbackHandler;
    private ReactInstanceManager reactInstanceManager;
    private ReactDelegate reactDelegate;

    /** Holds the host activity that the page's JS calls go to, until released. */
    public static class CallbackHandler {
        private Object host;

        public CallbackHandler(Object host) {
            this.host = host;
        }

        public Object getHost() {
            return host;
        }

        public void release() {
            host = null;
        }
    }

    public Bundle getLaunchOptions() {
        return getArguments();
    }

    public String getMainComponentName() {
        return null;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    public ReactDelegate getReactDelegate() {
        return reactDelegate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        reactInstanceManager = new ReactInstanceManager(new ReactContext(context));
        reactDelegate = new ReactDelegate(getActivity());
        callbackHandler = new CallbackHandler(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setText("React Native: " + getMainComponentName());
        return view;
    }
}
