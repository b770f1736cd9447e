/*
 * Hosts the hamburger menu layout and exposes its parts through getters that delegate to that
 * menu. The constructor inflates the layout and passes the hamburgerAutoInit attribute, false if
 * unset, to the menu. attachToActivity runs its setup only once per view. It installs the nav
 * bar's toolbar as the activity's action bar and connects a drawer toggle to the menu's drawer. It
 * also gives the nav bar a handler through which it reaches the menu's binding.
 */
package pch.apps.pchsweeps.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.HamburgerMenuViewBinding;
import pch.apps.pchsweeps.databinding.NavigationViewBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.MyLottieAnimationView;
import pch.apps.pchsweeps.ui.hamburger_menu.HamburgerMenu;
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestSplashView;

public class NavigationView extends FrameLayout {

    public boolean initialized;
    public NavigationViewBinding binding;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout is inflated without attaching and then added explicitly, so the binding is
        // built on the inflated root rather than on this frame.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.navigation_view, this, false);
        addView(rootView);
        binding = NavigationViewBinding.bind(rootView);

        // Styled attributes must be recycled, so the read sits in try/finally to release the array
        // even if getBoolean throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.NavigationView, 0, 0);

        boolean needsInit = false;
        try {
            // Without the attribute the value
            // is false.
            needsInit = a.getBoolean(R.styleable.NavigationView_hamburgerAutoInit, false);
        } finally {
            a.recycle();
        }

        binding.hamburgerMenu.setNeedsInit(needsInit);
    }

    public NavBar getNavBar() {
        return binding.hamburgerMenu.getNavBar();
    }

    public MyLottieAnimationView getMissionTransitionAnimation() {
        return binding.hamburgerMenu.getMissionTransitionAnimation();
    }

    public HamburgerMenu getHamburgerMenu() {
        return binding.hamburgerMenu;
    }

    public LinearLayout getLlBottomSliderViewContainer() {
        return binding.hamburgerMenu.getLlBottomSliderViewContainer();
    }

    public TreasureChestSplashView getSplashAnimation() {
        return binding.hamburgerMenu.getSplashAnimation();
    }

    public View getNewBlackMask() {
        return binding.hamburgerMenu.getNewBlackMask();
    }

    public View getSliderBlackMask() {
        return binding.hamburgerMenu.getSliderBlackMask();
    }

    /**
     * Selects the hamburger menu's item at index as a tap on it does: the menu's presenter loads
     * that item.
     */
    public void selectItem(int index) {
        // This goes straight to the menu's presenter field, so the presenter must be set before
        // the call.
        binding.hamburgerMenu.mPresenter.loadMenuItem(index);
    }

    /**
     * The initialized flag makes later calls no-ops, even with a different activity.
     */
    public final void attachToActivity(AppCompatActivity activity) {
        if (!initialized) {
            initialized = true;

            activity.setSupportActionBar(getNavBar().getToolbar());

            // setSupportActionBar has just installed the toolbar, so an action bar exists here.
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(activity,
                    binding.hamburgerMenu.getDrawer(), getNavBar().getToolbar(), R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            binding.hamburgerMenu.getDrawer().addDrawerListener(actionBarDrawerToggle);

            // syncState matches the toggle's indicator to whether the drawer is open right now.
            actionBarDrawerToggle.syncState();

            if (getNavBar().getToolbar().getChildAt(0) != null) {
                // Only the toolbar's first child, when there is one, gets the orientation_detail
                // id.
                getNavBar().getToolbar().getChildAt(0).setId(R.id.orientation_detail);
            }

            // The nav bar closes the hamburger menu's drawer through this handler.
            getNavBar().setDrawerHandler(new NavBar.DrawerHandler() {
                @Override
                public HamburgerMenuViewBinding getHamburgerBinding() {
                    return binding.hamburgerMenu.getHamburgerMenuBinding();
                }
            });
        }
    }

}
