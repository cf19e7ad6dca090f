package com.solmetro.classes;

/**
 * One cash-card denomination: the amount in yuan and the number of cards (factor). The total
 * price is amount times factor; the card is worth ten points per yuan.
 */
public class Measure {
	private int amount;
	private int factor;

	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public int getFactor() {
		return factor;
	}
	public void setFactor(int factor) {
		this.factor = factor;
	}
	public int getTotal() {
		return amount * factor;
	}
	public int getScaledAmount() {
		return amount * 10;
	}
}
