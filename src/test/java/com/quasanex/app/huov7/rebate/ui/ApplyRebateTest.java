/*
 * Tests the rebate form ApplyRebateActivity and the order chooser and records behind it, against
 * the base class's server. open logs in and starts the form for game 1. pickDate sets the date
 * three hours back and waits for the server list, and pick chooses a server or role from its popup
 * by name. openOrders and chooseOrders start UserChargeOrderListActivity from the form's intent
 * and tick every order. The role list waits on a chosen server, and changing server or role clears
 * chosen orders, so the tests pick in that order. They read the activities' fields directly to
 * wait on loads and check state.
 */
package com.quasanex.app.huov7.rebate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.adapter.OrderListRcyAadapter;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.ui.BindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Applying for a rebate, its checks and order clearing, and the records. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRebateTest extends ServerTestBase {

    /** Clicks, then runs the main looper so ButterKnife's debounce is released before the next click. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ApplyRebateActivity open(String user) throws Exception {
        login(user, "123456");
        // Every form is for game 1, 龙城霸业, with money 1000, opened after logging in as the given
        // user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRebateActivity.class)
                .putExtra("gameid", "1").putExtra("gamename", "龙城霸业").putExtra("money", "1000");
        return Robolectric.buildActivity(ApplyRebateActivity.class, intent).setup().get();
    }

    /** Picks the day of the stand-in's recent orders (3 hours ago) and waits for its servers. */
    private void pickDate(final ApplyRebateActivity a) throws Exception {
        click(a.findViewById(R.id.ll_time));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Going back three hours picks the previous day when the test runs before 03:00, which is
        // where those orders then fall.
        c.add(Calendar.HOUR_OF_DAY, -3);
        // Calendar months are zero-based, the same base updateDate takes, so the month is passed
        // unchanged.
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button hands the date to the form's listener, which then loads the servers.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> a.serverIds != null);
    }

    /** Taps the server or role drop-down and chooses the entry with that name. */
    private void pick(ApplyRebateActivity a, int anchor, String name) {
        click(a.findViewById(anchor));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = (ListView) popup.getContentView().findViewById(R.id.lv_type);
        // The index comes from the array the popup lists: serverNames for the server anchor,
        // roleNames for any other anchor; a missing name gives -1.
        int i = Arrays.asList(anchor == R.id.iv_server_array ? a.serverNames : a.roleNames).indexOf(name);
        // performItemClick with a null view still calls the list's item click listener with
        // position i.
        lv.performItemClick(null, i, i);
    }

    /** Opens the order chooser as the form does, once it lists the orders. */
    private UserChargeOrderListActivity openOrders(ApplyRebateActivity a) throws Exception {
        click(a.findViewById(R.id.ll_order));
        final UserChargeOrderListActivity list = Robolectric.buildActivity(UserChargeOrderListActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // The chooser's orders load after it starts, so it is returned only once it lists at least
        // one.
        waitFor(() -> list.orderListAdapter.getItems().size() > 0);
        return list;
    }

    /** Ticks every order the chooser lists and confirms. */
    private void chooseOrders(ApplyRebateActivity a) throws Exception {
        UserChargeOrderListActivity list = openOrders(a);
        // Each row is clicked once to tick it, in list order, before confirming.
        for (int i = 0; i < list.orderListAdapter.getItemCount(); i++) row(list.recyclerView, i).performClick();
        click(list.findViewById(R.id.btn_ok));
    }

    private void submitShows(ApplyRebateActivity a, String toast) {
        click(a.findViewById(R.id.btn_commit));
        // Only the latest toast is checked, so an earlier toast with the same text would also
        // pass.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applicationShowsUpInRecordsWithItsOrders() throws Exception {
        final ApplyRebateActivity a = open("test");
        // mobile must be loaded first: submit uses it to decide whether to ask for a bound phone.
        waitFor(() -> a.mobile != null);
        pickDate(a);
        pick(a, R.id.iv_server_array, "双线1服");
        // Role ids load only after a server is picked.
        waitFor(() -> a.roleIds != null);
        pick(a, R.id.iv_rolename_array, "战神无双");
        // Choosing role 战神无双 fills its role id, r100.
        assertEquals("r100", a.etRoleId.getText().toString());
        chooseOrders(a);
        // The chosen orders add up to 128.0, shown with the 元 suffix.
        assertEquals("128.0元", a.tvMoney.getText().toString());
        a.et_mark.setText("首充");
        click(a.findViewById(R.id.btn_commit));
        // A successful submit finishes the form.
        waitFor(a::isFinishing);

        final ApplyRecordActivity records = Robolectric.buildActivity(ApplyRecordActivity.class).setup().get();
        waitFor(() -> records.adapter.getItems().size() > 0);
        GameRebateOrderListResualtBean.ListBean r = records.adapter.getItems().get(0);
        assertEquals("龙城霸业", r.getGamename());
        // A holder is created and bound by hand so row 0 has its click listener even if the list
        // has not laid out.
        RecyclerView.ViewHolder h = records.adapter.onCreateViewHolder(records.recyclerView, 0);
        records.adapter.onBindViewHolder(h, 0);
        h.itemView.performClick();
        final UserChargeOrderListActivity detail = Robolectric.buildActivity(UserChargeOrderListActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.orderListAdapter.getItems().size() > 0);
        List<GameRebateOrderListResualtBean.ListBean> orders = detail.orderListAdapter.getItems();
        // The new application must list its two orders, 9001 then 9002.
        assertEquals(2, orders.size());
        assertEquals("9001", orders.get(0).getId() + "");
        assertEquals("9002", orders.get(1).getId() + "");
    }

    /** Only the ticked orders are sent back, and a row reused for another order shows that order's tick. */
    @Test
    public void confirmSendsOnlyTheTickedOrders() throws Exception {
        final ApplyRebateActivity a = open("test");
        pickDate(a);
        UserChargeOrderListActivity list = openOrders(a);
        OrderListRcyAadapter adapter = list.orderListAdapter;
        // One holder is bound to order 0 and then to order 1 to imitate row reuse; the tick must
        // follow the order, not the holder.
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(list.recyclerView, 0);
        CheckBox box = (CheckBox) h.itemView.findViewById(R.id.cb_order);
        adapter.onBindViewHolder(h, 0);
        assertEquals(View.VISIBLE, box.getVisibility());
        h.itemView.performClick();                 // ticks order 0
        adapter.onBindViewHolder(h, 1);            // the row is reused for order 1
        // Order 1 was never ticked, so the reused box must show unticked.
        assertFalse(box.isChecked());
        h.itemView.performClick();                 // ticks order 1
        adapter.onBindViewHolder(h, 0);
        assertTrue(box.isChecked());
        h.itemView.performClick();                 // unticks order 0
        click(list.findViewById(R.id.btn_ok));
        // After order 0 is unticked only order 1 remains, and the form receives just that one.
        assertEquals(1, a.selectedOrders.size());
        assertEquals(adapter.getItems().get(1).getId(), a.selectedOrders.get(0).getId());
    }

    @Test
    public void submitChecksStopItInOrder() throws Exception {
        // User other has no bound phone, so submit shows a dialog whose confirm opens
        // BindPhoneActivity.
        final ApplyRebateActivity noMobile = open("other");
        waitFor(() -> noMobile.mobile != null);
        click(noMobile.findViewById(R.id.btn_commit));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(BindPhoneActivity.class.getName(),
                shadowOf(noMobile).getNextStartedActivity().getComponent().getClassName());

        final ApplyRebateActivity a = open("test");
        waitFor(() -> a.mobile != null);
        // For user test each missing field stops submit with its own toast, checked in order:
        // orders, server, role id, then role name.
        submitShows(a, "请选择充值订单");
        pickDate(a);
        // Orders are chosen again before each later check because picking a server or role clears
        // them.
        chooseOrders(a);
        submitShows(a, "请选择或输入游戏区服");
        pick(a, R.id.iv_server_array, a.serverNames[0]);
        waitFor(() -> a.roleIds != null);
        chooseOrders(a);
        submitShows(a, "请选择或输入角色id");
        pick(a, R.id.iv_rolename_array, a.roleNames[0]);
        // The role name is emptied after the pick so that only the name check fails.
        a.etRoleName.setText("");
        chooseOrders(a);
        submitShows(a, "请选择或输入角色名");
    }

    @Test
    public void changingServerOrRoleAfterChoosingOrdersClearsThem() throws Exception {
        final ApplyRebateActivity a = open("test");
        pickDate(a);
        pick(a, R.id.iv_server_array, a.serverNames[0]);
        waitFor(() -> a.roleIds != null);
        pick(a, R.id.iv_rolename_array, a.roleNames[0]);
        chooseOrders(a);
        assertTrue(a.tvMoney.getText().toString().endsWith("元"));
        // Editing the role name after orders are chosen must clear them, empty the total and toast
        // 请重新选择订单.
        a.etRoleName.setText(a.roleNames[0] + "2");
        assertEquals("请重新选择订单", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.selectedOrders.size());
        assertEquals("", a.tvMoney.getText().toString());

        chooseOrders(a);
        assertTrue(a.selectedOrders.size() > 0);
        // The toast is reset so the next assert proves picking the same server again raises it
        // anew.
        ShadowToast.reset();
        pick(a, R.id.iv_server_array, a.serverNames[0]);
        assertEquals("请重新选择订单", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.selectedOrders.size());
    }
}
