/*
 * Prepares a flip as it starts. The incoming face becomes visible and pivots on the flipper's
 * bottom edge, while the outgoing face pivots on its top edge, so the two faces rotate about
 * opposite edges of the flipper.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class FlipStartListener extends SimpleStartAnimatorListener {
                public final FlipperView flipperView;

                public final View frontFaceView;

                public final View startView;

                public FlipStartListener(FlipperView flipperView, View frontFaceView, View startView) {
                    this.flipperView = flipperView;
                    this.frontFaceView = frontFaceView;
                    this.startView = startView;

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    frontFaceView.setVisibility(View.VISIBLE);
                    frontFaceView.setPivotY((float) flipperView.getHeight());
                    startView.setPivotY(0.0f);
                }
            }
