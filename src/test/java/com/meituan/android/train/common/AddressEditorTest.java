/*
 * Drives the delivery-address editor from end to end under Robolectric. The order page's fragment
 * opens CommonInfoEditActivity through TrainCommonUtils, and the test fills the editor's text
 * fields and saves once with a short phone number to see it refused. It then corrects the phone,
 * fills the region dialog and saves again. The editor's result intent is turned into an
 * AddressBean the same way the order page reads it, so one run covers both the editor's checks and
 * the conversion.
 */
package com.meituan.android.train.common;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.train.R;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.sankuai.pay.model.request.address.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.meituan.android.train.Screens.all;
import static com.meituan.android.train.Screens.click;
import static com.meituan.android.train.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paper-ticket delivery address: the editor that the order page opens, with its checks. */
@RunWith(RobolectricTestRunner.class)
public class AddressEditorTest {
    @Test
    public void addressIsCheckedThenHandedBackAsTheOrderPageReadsIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment orderPage = new Fragment();
        // commitNow attaches the fragment at once, so it is already in the host when
        // openAddressEditor starts the editor from it.
        host.getSupportFragmentManager().beginTransaction().add(orderPage, "order").commitNow();
        TrainCommonUtils.openAddressEditor(orderPage);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CommonInfoEditActivity.class.getName(), started.getComponent().getClassName());
        CommonInfoEditActivity editor = Robolectric.buildActivity(CommonInfoEditActivity.class, started).setup().get();

        // The inputs come back in layout order: the assertions rely on index 0 being the name, 1
        // the phone and 2 the street.
        List<EditText> inputs = all(editor.getWindow().getDecorView(), EditText.class);
        inputs.get(0).setText("Li Lei");
        inputs.get(1).setText("12345");
        inputs.get(2).setText("1 Garden Road");
        click(editor.getWindow().getDecorView(), "保存");
        // A five-digit phone is refused with a toast and the editor stays open, so no result
        // exists yet.
        assertEquals("请填写11位手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        inputs.get(1).setText("13800138000");
        click(editor.getWindow().getDecorView(), editor.getString(R.string.trip_hplus_contacts_hint_choose_province_city));
        // Runs the queued main-looper work, so the region dialog fragment has been added before it
        // is looked up by its empty tag.
        shadowOf(Looper.getMainLooper()).idle();
        View regionDialog = editor.getSupportFragmentManager().findFragmentByTag("").getView();
        List<EditText> region = all(regionDialog, EditText.class);
        region.get(0).setText("Guangdong");
        region.get(1).setText("Shenzhen");
        region.get(2).setText("Nanshan");
        // The first Button of the dialog confirms the three region fields.
        all(regionDialog, Button.class).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(editor.getWindow().getDecorView(), "保存");

        assertTrue(editor.isFinishing());
        // A successful save finishes with result code 3, and the "result" extra holds an
        // ISelectItemData whose getReal() is the Address.
        assertEquals(3, shadowOf(editor).getResultCode());
        Address address = (Address) ((ISelectItemData) shadowOf(editor).getResultIntent().getSerializableExtra("result")).getReal();
        AddressBean forOrder = TrainCommonUtils.toAddressBean(address);
        assertEquals("13800138000", forOrder.getPhoneNumber());
        assertEquals("Shenzhen", forOrder.getCityName());
        assertEquals("1 Garden Road", forOrder.getAddress());
    }

}
