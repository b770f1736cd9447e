/*
 * Holds one integer token count, which reads 0 when never set or absent.
 */
package pch.apps.pchsweeps.mvp.model.appwall.v1;

public class Currency {

	private int REALTOKENS;

	public int getREALTOKENS() {
		return REALTOKENS;
	}

	public void setREALTOKENS(int REALTOKENS) {
		this.REALTOKENS = REALTOKENS;
	}
}
