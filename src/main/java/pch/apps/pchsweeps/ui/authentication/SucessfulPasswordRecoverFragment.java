/*
 * Shows the screen that confirms a successful password recovery. Its layout comes from a generated
 * view binding that BaseNormalFragment receives through createContentView. Once the view exists,
 * the host activity is switched to its recover-password dashboard state, the success image is
 * tinted and the animated layout gets a click listener. The binding is usable only between
 * createContentView and onDestroyView.
 */
package pch.apps.pchsweeps.ui.authentication;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.criteo.publisher.e_2;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.FragmentSucessfulRecoverPasswordBinding;
import pch.apps.pchsweeps.ui.MainActivityI;
import pch.apps.pchsweeps.ui.base.BaseNormalFragment;

/**
 * This Class implements the Recover Password Successful Screen
 */
public class SucessfulPasswordRecoverFragment extends BaseNormalFragment {

    /**
     * Set in createContentView and nulled in onDestroyView, so reading it outside that window
     * gives null.
     */
    public FragmentSucessfulRecoverPasswordBinding binding;

    @NonNull
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentSucessfulRecoverPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance is kept.
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The host activity must implement MainActivityI; otherwise the cast below throws
        // ClassCastException.
        super.onViewCreated(view, savedInstanceState);

        ((MainActivityI) getActivity()).showDashboardState(MainActivityI.DashBoardStates.RECOVER_PASSWORD);
        // Above API 23 the color is read with the activity theme; on older releases it is
        // read from the resource directly without a theme.
        int filterColor = Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? getResources().getColor(R.color.password_recover_success_tint, getActivity().getTheme()) : getResources().getColor(R.color.password_recover_success_tint);
        // setColorFilter(int) tints with SRC_ATOP mode, so the opaque parts of the image take the
        // resolved color.
        binding.successImage.setColorFilter(filterColor);
        binding.animatedLayout.setOnClickListener(new e_2(this, 15));

    }
}
