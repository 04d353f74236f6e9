package com.synefen.smarthome.module.smarthome;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logs in, then opens pages of the smart home part as the app does: ActivePageActivity with a tag. */
public abstract class SmartHomeTestBase extends AppTestBase {

    /** The page activity: one instance (singleTask), later pages reach it as new intents. */
    protected static ActivityController<ActivePageActivity> page;

    @org.junit.Before
    public void forgetPage() {
        page = null;
    }

    /** Opens the page of this tag and answers the view of its fragment. */
    protected static View open(int tag) {
        return open(new Intent().putExtra("ActivePageInterface", tag));
    }

    protected static View open(Intent extras) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // activities started before this page are not followed
        }
        return show(new Intent(RuntimeEnvironment.getApplication(), ActivePageActivity.class).putExtras(extras));
    }

    private static View show(Intent intent) {
        page = Robolectric.buildActivity(ActivePageActivity.class, intent).setup();
        idle();
        return top().getView();
    }

    /** The page the app asked for last, delivered to the page activity as the system does. */
    protected static View nextPage() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no page was started", intent != null);
        if (page == null || page.get().isFinishing()) return show(intent);
        page.newIntent(intent);
        idle();
        return top().getView();
    }

    /** The fragment on top of the page activity. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F top() {
        Fragment top = null;
        for (Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) top = f;
        }
        return (F) top;
    }

    /** The view of tab i (0 scenes, 1 devices, 2 rooms) of the smart home page on top. */
    protected static View tab(int i) {
        List<View> tabs = new ArrayList<>();
        for (Fragment f : top().getChildFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) tabs.add(f.getView());
        }
        return tabs.get(i);
    }

    /** The tab's day picker, two months on, a day of its first row tapped: the tab keeps its date. */
    protected static void assertADayToComeIsRefused(View tab) {
        String shown = text(tab, R.id.txt_calender_date);
        tap(tab.findViewById(R.id.txt_calender_date));
        View window = latestPopup();
        tap(window.findViewById(R.id.iv_next_mouth));
        tap(window.findViewById(R.id.iv_next_mouth));
        tapAFirstRowDay(window);
        assertEquals(shown, text(tab, R.id.txt_calender_date));
    }

    /** The page built again, as the system does after a rotation; answers its child fragments of this type. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> List<F> recreated(Class<F> type) {
        page.recreate();
        idle();
        List<F> out = new ArrayList<>();
        for (Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) out.add((F) child);
            }
        }
        return out;
    }

    /** Row pos of a list, laid out so that it exists. */
    protected static View row(View root, int listId, int pos) {
        RecyclerView list = root.findViewById(listId);
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The content of the popup window shown last. */

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Texts of the shown TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks v and lets the main looper run (ButterKnife takes one click per frame). */
    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    /** The shown view under root whose text is text, clicked. */
    protected static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        tap(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The records of a collection the stand-in keeps. */
    protected List<com.google.gson.JsonObject> records(String collection) {
        return server.collection(collection);
    }

    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
