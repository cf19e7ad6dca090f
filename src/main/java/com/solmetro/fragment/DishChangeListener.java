/*
 * Callback fired after a dish's count is raised or lowered from the dish list.
 */
package com.solmetro.fragment;

public interface DishChangeListener {
	
	/**
	 * 菜点变更监听器，也就是加减操作
	 */
	public void onDishChanged();
}
