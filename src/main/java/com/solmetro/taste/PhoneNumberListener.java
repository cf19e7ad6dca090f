/*
 * Callback for the number entered in FindFriendDialog; it only prints that number to standard
 * output.
 */
package com.solmetro.taste;

class PhoneNumberListener implements ResultCallback2{
	final FriendCircleItemClickListener owner;

	PhoneNumberListener(FriendCircleItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String number) {
		System.out.println("phonenumber---------------->" + number);	
		
	}
}
