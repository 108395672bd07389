/*
 * Checks the base activity and MVP fragment on Robolectric. An activity whose binding type reaches
 * BaseBindingActivity through an intermediate generic subclass gets that binding as its content,
 * below a title bar, and receives bus events until it is destroyed. A fragment has its presenter
 * attached before initView, loads data once, loads again on resume only when shouldSkipLoad says
 * so, and has its presenter detached when removed. Each screen records what reached it in a list
 * that the tests assert on.
 */
package me.charity.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import me.charity.core.base.activity.BaseBindingActivity;
import me.charity.core.base.fragment.BaseMvpFragment;
import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;
import me.charity.core.bean.EventBusMessageEvent;
import me.charity.core.databinding.ActivityDefaultBinding;
import me.charity.core.databinding.LayoutDefaultItemSkeletonBinding;
import me.charity.core.event.MessageEventBusKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /** Stands for a generated Hilt_X base: the binding type reaches the base through it. */
    public abstract static class GeneratedBase<VB extends ViewBinding> extends BaseBindingActivity<VB> {
    }

    public static class EventScreen extends GeneratedBase<ActivityDefaultBinding> {
        final List<EventBusMessageEvent> received = new ArrayList<>();

        @Override
        public boolean isRegisterEventBus() {
            // Inverts the base class's answer; delivery of the posted event below shows that this
            // screen ends up registered.
            return !super.isRegisterEventBus();
        }

        @Override
        public void messageEventBusMain(EventBusMessageEvent messageEvent) {
            received.add(messageEvent);
        }
    }

    @Test
    public void bindingOfTheTypeArgumentIsTheContentAndARegisteredScreenGetsEventsUntilDestroyed() {
        ActivityController<EventScreen> controller = Robolectric.buildActivity(EventScreen.class);
        // The AppCompat theme is set before setup, because an AppCompatActivity without an
        // AppCompat theme fails while it is created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        EventScreen screen = controller.setup().get();

        assertTrue(screen.mBinding instanceof ActivityDefaultBinding);
        // The default title bar sits above the content.
        LinearLayout root = (LinearLayout) screen.mBinding.getRoot().getParent();
        // Two children: the title bar at index 0 and the binding's root at index 1.
        assertEquals(2, root.getChildCount());
        assertSame(screen.mBinding.getRoot(), root.getChildAt(1));

        // The count is asserted straight after posting with no looper idle, so delivery here
        // happens within the post call.
        MessageEventBusKt.postEvent(new EventBusMessageEvent("1", true));
        assertEquals(1, screen.received.size());
        assertEquals("1", screen.received.get(0).getEventCode());
        assertEquals(true, screen.received.get(0).getData());

        // After destroy, a second post must not reach the screen; the count stays at 1.
        controller.pause().stop().destroy();
        MessageEventBusKt.postEvent(new EventBusMessageEvent("EventLogin_1"));
        assertEquals(1, screen.received.size());
    }

    public interface ListView extends BaseListener {
        void show(String text);
    }

    public static class ListPresenter extends BasePresenter<ListView> {
        void load() {
            // Calls back into the view, so it works only if the presenter is attached before
            // initView runs.
            getView().show("page 1");
        }
    }

    public static class ListScreen extends BaseMvpFragment<LayoutDefaultItemSkeletonBinding, ListView, ListPresenter>
            implements ListView {
        final List<String> calls = new ArrayList<>();
        boolean reloadWhenShown;

        @Override
        public void initView() {
            calls.add("initView");
            getPresenter().load();
        }

        @Override
        public void loadData() {
            calls.add("loadData");
        }

        @Override
        public boolean shouldSkipLoad() {
            // When reloadWhenShown is set, the base answer is inverted so the next resume runs
            // loadData again.
            return reloadWhenShown ? !super.shouldSkipLoad() : super.shouldSkipLoad();
        }

        @Override
        public void show(String text) {
            calls.add(text);
        }
    }

    @Test
    public void presenterIsAttachedBeforeTheViewHooksAndDataLoadsOnceUnlessAskedAgain() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        ListScreen screen = new ListScreen();
        // The presenter is set before the fragment is added, so it is in place when the fragment's
        // creation hooks run.
        screen.mPresenter = new ListPresenter();

        // commitNow runs the fragment's lifecycle synchronously, so the calls list is complete on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The order shows the presenter was usable inside initView and that loadData ran after it.
        assertEquals(List.of("initView", "page 1", "loadData"), screen.calls);
        assertSame(screen, screen.mPresenter.getView());

        // A plain pause and resume adds nothing, so the size stays at 3. With the flag set, the
        // next resume appends a fourth entry, "loadData".
        controller.pause().resume();
        assertEquals(3, screen.calls.size());
        screen.reloadWhenShown = true;
        controller.pause().resume();
        assertEquals("loadData", screen.calls.get(3));

        host.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        // Removing the fragment leaves the presenter with no view.
        assertNull(screen.mPresenter.getView());
    }
}
