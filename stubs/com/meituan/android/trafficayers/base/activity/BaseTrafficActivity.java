// Stand-in for the traffic library's base activity (com.meituan.android.trafficayers), which no
// registry serves: an AppCompat activity that puts a Toolbar above its content (the Toolbar holds
// the custom view of getLayoutId() and takes getToolbarColor()), and binds streams to its
// lifecycle with RxLifecycle. Its bar offers the host's debug panel (com.meituan.tripdebug) when
// the debug switch is on and the page hands over debug items.
package com.meituan.android.trafficayers.base.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.tripdebug.TripDebugPanel;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.subjects.BehaviorSubject;

public class BaseTrafficActivity extends AppCompatActivity {
    protected final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private Toolbar toolbar;

    /** The layout shown inside the Toolbar; 0 for a plain title. */
    public int getLayoutId() {
        return 0;
    }

    /** The layout shown inside the Toolbar, under its other name; getLayoutId() unless overridden. */
    public int getActionBarLayoutId() {
        return getLayoutId();
    }

    /** The status bar's colour; 0 keeps the theme's. */
    public int getStatusBarColor() {
        return 0;
    }

    /** The Toolbar's colour; 0 keeps the theme's. */
    public int getToolbarColor() {
        return 0;
    }

    public void setWindowBackground(@DrawableRes int defaultDrawableId) {
        if (defaultDrawableId != 0) {
            getWindow().setBackgroundDrawableResource(defaultDrawableId);
        }
    }

    /** The window's background, a colour. */
    public void setBackgroundColorRes(@ColorRes int colorId) {
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, colorId)));
    }

    public Context getContext() {
        return this;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setStatusBarColor(@ColorRes int colorId) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
    }

    /** The bar's background, a drawable. */
    public void setActionBarBackground(@DrawableRes int drawableId) {
        toolbar.setBackgroundResource(drawableId);
        // The custom view of getLayoutId() may bring its own background; it takes the bar's.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.view.ViewGroup) {
                toolbar.getChildAt(i).setBackgroundResource(drawableId);
            }
        }
    }

    public void setBarColorID(@DrawableRes int drawableId) {
        setActionBarBackground(drawableId);
    }

    /** The bar that holds the custom view of getLayoutId(). */
    public View getActionBarView() {
        return toolbar;
    }

    public View getActionBarCustomView() {
        return toolbar;
    }

    public void setActionBarColor(@ColorRes int colorId) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, colorId));
        }
    }

    public final <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setWindowBackground(0);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View content) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        if (getToolbarColor() != 0) {
            toolbar.setBackgroundColor(getToolbarColor());
        }
        if (getActionBarLayoutId() != 0) {
            getLayoutInflater().inflate(getActionBarLayoutId(), toolbar, true);
        }
        if (getStatusBarColor() != 0) {
            getWindow().setStatusBarColor(getStatusBarColor());
        }
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
        setSupportActionBar(toolbar);
        if (getActionBarLayoutId() != 0) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        TripDebugPanel.addEntry(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return TripDebugPanel.onEntry(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /** Lays the page out under a translucent status bar. */
    public interface StatusBarHelper {
        void setOffset(int top, int bottom);
    }

    /** The status bar here is not translucent, so there is no helper (null). */
    public StatusBarHelper getStatusBarHelper() {
        return null;
    }
}
