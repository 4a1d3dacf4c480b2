/*
 * Declares three nested interfaces and no implementation. ConfigItemListener holds lifecycle-style
 * callbacks plus attaching a View and showing a RipperModel. DirectConnectPresenter holds
 * key-based queries and edits over a bound model. DirectConnectView holds display calls for
 * key-value pairs, option lists, titles, the confirm button, progress and dismissal.
 */
package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.android.hplus.ripper.model.RipperModel;

import java.util.List;

public final class DialogContracts {

    public interface ConfigItemListener {

        void onAttach();

        void attachView(View view);

        void showModel(RipperModel ripperModel);

        void onStart();

        void onStop();

        void onDestroy();
    }

    public interface DirectConnectPresenter {

        void bindModel(RipperModel model);

        String[] getKeys();

        String[] getLabels();

        List<String> getOptions(String key);

        String resolveLabel(String key);

        List<String> getSubOptions(String key);

        boolean checkValue(String key, String value);

        void saveValue(String key, String value, boolean checked);

        boolean hasChanges();

        void reset();

        void clearSelection();

        void refresh();
    }

    public interface DirectConnectView {

        void showPair(String key, String value);

        void showOptions(String title, List<String> labels, List<String> values);

        void updateValue(String key, String constant);

        void updateTitle(String key, String constant);

        void setConfirmEnabled(boolean b);

        void showProgress();

        void dismiss();
    }
}
