package com.solmetro.classes;

import com.solmetro.taste.R;

/**
 * Gift icons in gift id order: the gift with id n (1 to 15, see GiftSelectDialog) is at index
 * n - 1.
 */
public class IconIds {

	public static int[] iconIds = new int[] { R.drawable.gift_bell,
			R.drawable.gift_cake, R.drawable.gift_camera, R.drawable.gift_car,
			R.drawable.gift_watermelon, R.drawable.gift_computer,
			R.drawable.gift_guitar, R.drawable.gift_game,
			R.drawable.gift_hamburger, R.drawable.gift_icecream,
			R.drawable.gift_mask, R.drawable.gift_moto, R.drawable.gift_ring,
			R.drawable.gift_room, R.drawable.gift_watch };
}
