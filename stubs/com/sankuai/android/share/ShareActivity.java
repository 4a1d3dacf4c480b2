// Stand-in for the share library's share screen (com.sankuai.android.share, not served by any
// registry). The share targets (chat apps) are not here: the screen shows the content of the
// "extra_share_data" bean and one button per channel; a channel takes the content (it is kept in
// SHARED) and reports success, Cancel or Back reports cancel. Then the screen closes.
package com.sankuai.android.share;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShare;
import com.sankuai.android.share.interfaces.OnShareListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareActivity extends AppCompatActivity implements OnShareListener {
    /** The contents shared so far, with their channel. */
    public static final List<String> SHARED = new CopyOnWriteArrayList<>();
    private static final String[] CHANNEL_NAMES = {"微信", "朋友圈", "复制链接"};
    private ShareBaseBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (ShareBaseBean) getIntent().getSerializableExtra("extra_share_data");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView content = new TextView(this);
        content.setText(bean == null ? "" : bean.title + "\n" + bean.content + "\n" + bean.url);
        page.addView(content);
        for (final IShare.ShareType type : IShare.ShareType.values()) {
            Button channel = new Button(this);
            channel.setText(CHANNEL_NAMES[type.ordinal()]);
            channel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareType(type.ordinal());
                    SHARED.add(type + " " + (bean == null ? "" : bean.title + " " + bean.url));
                    onShareResult(type, ShareStatus.SUCCESS);
                    finish();
                }
            });
            page.addView(channel);
        }
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        page.addView(cancel);
        setContentView(page);
    }

    /** A channel was picked. */
    public void onShareType(int type) {
    }

    @Override
    public void onShareResult(IShare.ShareType shareType, ShareStatus status) {
    }

    @Override
    public void onBackPressed() {
        onShareResult(null, ShareStatus.CANCEL);
        super.onBackPressed();
    }
}
