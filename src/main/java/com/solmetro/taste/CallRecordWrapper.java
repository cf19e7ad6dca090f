/*
 * Pairs a ShopItem account with a CartItem record that the constructor fills with fixed starting
 * values. The record's name is set to the current date and its image url to the current time.
 * Status starts at 1 and enabled starts at false, and each changes only through its setter.
 */
package com.solmetro.taste;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 账户及其记录的封装类
 */
public class CallRecordWrapper {

	private ShopItem account;
	private CartItem record;
	private int status;
	private boolean enabled = false;
	
	CallRecordWrapper(ShopItem acc){
		this.account = acc;
		this.status = 1;
		this.record = new CartItem();
		record.setImageUrl(String.valueOf(this.account.getId()));
		record.setStatus(0);
		record.setPrice(1);
		record.setSales(1);
		record.setSortOrder(1);
		record.setStock(1);
		// Replaces the image url set from the account id.
		String sdf = new SimpleDateFormat("HH:mm:ss").format(new Date());
		record.setImageUrl(sdf);
		sdf = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		record.setName(sdf);		
	}
	
	public ShopItem getAccount() {
		return account;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}

	public int getStatus() {
		return status;
	}

	public CartItem getRecord() {
		return record;
	}
	
	public boolean isEnabled(){
		return enabled;
	}
}
