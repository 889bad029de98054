/*
 * Robolectric tests of the delivery-address list and form, opened from the person tab. Each test
 * signs in a new user and may seed addresses straight into the back end's store with
 * OrderRoutes.fillAddress, which returns the live record map. It then drives the list's default,
 * edit and delete actions and the add form's checks, and reads results back from toasts, recorded
 * request parameters and those same maps. The row and pick helpers find list rows and popup
 * entries by their text, because the screen gives them no ids.
 */
package shopping.fragment.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import shopping.MallSteps;
import shopping.activity.MainActivity;
import standin.BackEnd;
import standin.OrderRoutes;
import standin.OrderState;
import standin.State;

/** Delivery addresses, opened from the mall person tab's 地址管理 row. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerFragmentTest {

    /**
     * Raised after each sign-in, so tests that share this static value sign in with distinct phone
     * numbers.
     */
    private static long phone = 13900600200L;

    private BackEnd backEnd;
    private State.User user;

    @Before
    public void signIn() {
        backEnd = BackEnd.start();
        // Signs in through MallSteps, so the address screens below act for this user.
        user = MallSteps.signIn(backEnd, String.valueOf(phone++));
    }

    @Test
    public void theListSetsAnotherDefaultAndDeletesAnAddress() throws Exception {
        // The arguments after the user are name, phone, city code, street, default flag and zip.
        // This address is the default.
        Map<String, Object> home = OrderRoutes.fillAddress(backEnd, user, null, "张三", "13911112222", "440300", "南山区科技园1号", true, null);
        // A second address, not the default, with zip 310000, used to check that the zip survives
        // a change of default.
        Map<String, Object> office = OrderRoutes.fillAddress(backEnd, user, null, "李四", "13933334444", "330100", "西湖区文三路9号", false, "310000");
        MainActivity main = openAddresses();
        // Waits for the second row, which means the whole list has loaded.
        Screens.waitFor(() -> row(main, "李四") != null);
        // City code 440300 is shown as "广东省 深圳市" before the street. The default row reads 默认地址,
        // followed by its edit and delete actions.
        assertEquals(Arrays.asList("张三", "13911112222", "广东省 深圳市  南山区科技园1号", "默认地址", "编辑", "删除"),
                Screens.texts(row(main, "张三")));
        // A non-default row offers 设为默认 in the same tag view.
        assertEquals("设为默认", ((TextView) row(main, "李四").findViewById(R.id.tv_tag)).getText().toString());

        // Tapping the tag makes this address the default.
        row(main, "李四").findViewById(R.id.tv_tag).performClick();
        Screens.waitFor(() -> "设置默认地址成功".equals(ShadowToast.getTextOfLatestToast()));
        // The fillAddress maps are the back end's live records, so the change of default is
        // visible in them after the request.
        assertEquals(1, office.get("is_default"));
        assertEquals(0, home.get("is_default"));
        // The update that sets the default resends the address's other fields, including the
        // stored zip.
        assertEquals("310000", backEnd.last("/address/update").p("zip"));

        // Waits for the list to reload with the old default now offering 设为默认.
        Screens.waitFor(() -> row(main, "张三") != null
                && "设为默认".equals(((TextView) row(main, "张三").findViewById(R.id.tv_tag)).getText().toString()));
        row(main, "张三").findViewById(R.id.tv_delete_address_manage).performClick();
        // Deleting asks for confirmation first; MallSteps answers the prompt with its text.
        MallSteps.confirmPrompt("确定删除该地址？");
        Screens.waitFor(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.waitFor(() -> row(main, "张三") == null && row(main, "李四") != null);
        // Only the deleted address left the store.
        assertEquals(1, OrderState.of(backEnd).addresses(user.uid).size());
    }

    @Test
    public void aNewAddressIsCheckedFieldByFieldAndItsCityPicked() throws Exception {
        MainActivity main = openAddresses();
        // A new user has no addresses, so the empty view appears; its add button opens the form.
        Screens.waitFor(() -> main.findViewById(R.id.rl_empty).isShown());
        main.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View save = main.findViewById(R.id.tv_save_address);

        // Each save checks one field and stops at the first one that fails. The order is name,
        // phone, phone length, city, then street length.
        save.performClick();
        assertEquals("姓名不能为空!", ShadowToast.getTextOfLatestToast());
        type(main, R.id.et_name_add_address, "王五");
        save.performClick();
        assertEquals("电话不能为空!", ShadowToast.getTextOfLatestToast());
        // Six digits fall under the seven-digit minimum.
        type(main, R.id.et_phone_add_address, "139001");
        save.performClick();
        // The seven-digit minimum applies to the phone number's length, here six.
        assertEquals("电话不能少于7位!", ShadowToast.getTextOfLatestToast());
        type(main, R.id.et_phone_add_address, "13955556666");
        save.performClick();
        assertEquals("请选择城市!", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_city_add_address).performClick();
        // The city picker refuses to open before a province is chosen.
        assertEquals("请先选择省份!", ShadowToast.getTextOfLatestToast());

        // The province list loads when the form opens; the picker is empty until that request has
        // been made.
        Screens.waitFor(() -> backEnd.last("/district/provs") != null);
        pick(main, R.id.tv_province_add_address, "广东省");
        // Choosing a province triggers the city request, and the list must arrive before its
        // picker can be opened.
        Screens.waitFor(() -> backEnd.last("/district/cities") != null);
        // Lets the city list reach the adapter before the picker reads it.
        shadowOf(Looper.getMainLooper()).idle();
        pick(main, R.id.tv_city_add_address, "深圳市");
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_city_add_address)).getText().toString());
        type(main, R.id.et_address_add_address, "福田区");
        save.performClick();
        // A street of three characters is under the five-character minimum.
        assertEquals("地址请输入最少5个字!", ShadowToast.getTextOfLatestToast());
        type(main, R.id.et_address_add_address, "福田区深南大道100号");
        // Marks the new address as the default.
        main.findViewById(R.id.tv_setdefault).performClick();
        save.performClick();

        Screens.waitFor(() -> "添加地址成功".equals(ShadowToast.getTextOfLatestToast()));
        BackEnd.Call add = backEnd.last("/address/add");
        // The add request sends the city's code rather than its name; for 深圳市 that code is 440300.
        assertEquals("440300", add.p("city"));
        // The default flag goes out as "1".
        assertEquals("1", add.p("is_default"));
        Screens.waitFor(() -> row(main, "王五") != null);
        assertTrue(Screens.texts(row(main, "王五")).containsAll(Arrays.asList("13955556666", "广东省 深圳市  福田区深南大道100号", "默认地址")));
    }

    @Test
    public void anAddressIsEdited() throws Exception {
        // A default address to edit, keeping its record map to check the saved street.
        Map<String, Object> home = OrderRoutes.fillAddress(backEnd, user, null, "张三", "13911112222", "440300", "南山区科技园1号", true, null);
        MainActivity main = openAddresses();
        Screens.waitFor(() -> row(main, "张三") != null);
        row(main, "张三").findViewById(R.id.tv_edit_address_manage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit form opens filled with the stored street and the city's name.
        assertEquals("南山区科技园1号", ((EditText) main.findViewById(R.id.et_address_add_address)).getText().toString());
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_city_add_address)).getText().toString());

        type(main, R.id.et_address_add_address, "南山区科技园8号楼");
        main.findViewById(R.id.tv_save_address).performClick();
        Screens.waitFor(() -> "编辑地址成功".equals(ShadowToast.getTextOfLatestToast()));
        // The edit is an update of the same record id, not a new address.
        assertEquals(home.get("id"), backEnd.last("/address/update").p("id"));
        // The untouched city keeps its code in the update.
        assertEquals("440300", backEnd.last("/address/update").p("city"));
        // The back end's record now holds the new street.
        assertEquals("南山区科技园8号楼", home.get("address"));
    }

    @Test
    public void theToolbarAddActionOpensTheNewAddressForm() throws Exception {
        MainActivity main = openAddresses();
        // Waits for the toolbar's add icon, which is present only once the address screen is
        // shown.
        Screens.waitFor(() -> main.findViewById(R.id.iv_add_address) != null);
        main.findViewById(R.id.iv_add_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tv_save_address).isShown());
    }

    /**
     * Opens the person tab through MallSteps, then taps its address row.
     */
    private static MainActivity openAddresses() {
        MainActivity main = MallSteps.personTab();
        main.findViewById(R.id.ll_address_manager_person).performClick();
        // Runs the fragment transaction the row's click posted, so the address screen's views
        // exist on return.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Sets the text directly; no key events are sent, so no Enter handling runs.
     */
    private static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /** Opens the picker under the view and taps the row with the name. */
    private static void pick(MainActivity main, int id, String name) {
        main.findViewById(id).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_pop);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds a fresh row for each position from the adapter to read its name, since the
            // popup list may not have laid out child views yet.
            View v = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) v.findViewById(R.id.tv_name_popup_list)).getText().toString())) {
                // The item position is passed as both the position and the id.
                list.performItemClick(v, i, i);
                return;
            }
        }
        // Fails when the loaded list has no entry with that name, instead of leaving the form
        // unchanged.
        throw new AssertionError(name + " not offered");
    }

    /** The shown address row of the name, or null. */
    private static View row(MainActivity main, String name) {
        // The list exists only while the address screen is in the activity.
        ListView list = main.findViewById(R.id.lv_address_manage);
        if (list == null || !list.isShown()) {
            return null;
        }
        // Only laid-out children are searched, so a row scrolled off screen counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = Screens.texts(list.getChildAt(i));
            // A row is matched by its first text, which is the name; a row with no text is
            // skipped.
            if (!texts.isEmpty() && texts.get(0).equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
