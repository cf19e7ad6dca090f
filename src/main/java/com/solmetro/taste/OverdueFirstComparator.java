package com.solmetro.taste;

import java.util.Comparator;

//未过期的在前面，已过期的在后面
class OverdueFirstComparator implements Comparator
{
	final ApplyListLoadTask task;
	
	OverdueFirstComparator(ApplyListLoadTask tk)
	{
		task=tk;
	}
	
	/**
	 * Only an unchecked row against a checked row returns -1. A checked row against an unchecked row returns 1; rows with the same state return 0.
	 */
	public int compareOverdue(ApplyItemHolder it1, ApplyItemHolder it2)
	{
		int left = -1;
    	int right = 1;
    	if(!it1.checked && it2.checked)
    	{
    		return left;
    	}
    	else
    	{
    		return it1.checked == it2.checked ? 0 : right;
    	}
	}
	
	@Override
	public int compare(Object object1, Object object2)
	{
		ApplyItemHolder it1=(ApplyItemHolder)object1;
		ApplyItemHolder it2=(ApplyItemHolder)object2;
		return compareOverdue(it1,it2);
	}
}
