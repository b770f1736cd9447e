package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

/**
 * On flip start shows the incoming view and sets the pivots so the two views turn around their
 * shared edge.
 */
class FlipperView$2 extends SimpleStartAnimatorListener {
                public final FlipperView flipperView;

                public final View frontFaceView;

                public final View startView;

                public FlipperView$2(FlipperView flipperView, View view, View view2) {
                    this.flipperView = flipperView;
                    frontFaceView = view;
                    startView = view2;

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    frontFaceView.setVisibility(View.VISIBLE);
                    // The incoming view hinges on its bottom edge and the outgoing one on its top
                    // edge, giving a rolling look.
                    frontFaceView.setPivotY((float) flipperView.getHeight());
                    startView.setPivotY(0.0f);
                }
            }
