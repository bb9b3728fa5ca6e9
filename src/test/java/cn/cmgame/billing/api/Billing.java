package cn.cmgame.billing.api;

/** Tests alone switch the billing stand-in between paid and unpaid. */
public class Billing {
	public static void paid(boolean paid) {
		GameInterface.answer = paid ? 1 : 4;
	}
}
