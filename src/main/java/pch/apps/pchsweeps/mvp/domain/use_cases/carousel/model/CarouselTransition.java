/*
 * Pairs an animation name with a user name; with no setters, both stay as passed to the
 * constructor.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel.model;

public class CarouselTransition {
	private String animationName;
	private String userName;

	public CarouselTransition(String animationName, String userName) {
		this.animationName = animationName;
		this.userName = userName;
	}

	public String getAnimationName() {
		return animationName;
	}

	public String getUserName() {
		return userName;
	}
}
