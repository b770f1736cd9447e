/*
 * Unchecked exception for a failed slot machine request, created bare or wrapping a cause.
 */
package pch.apps.pchsweeps.mvp.domain.services.slot_machines.exception;

public class RxSlotMachineRequestFailure extends RuntimeException {

	public RxSlotMachineRequestFailure() {}

	@SuppressWarnings("unused")
	public RxSlotMachineRequestFailure(final int statusCode) {}

	public RxSlotMachineRequestFailure(final Exception e) {
		super(e);
	}
}
