/*
 * Keeps one process-wide store of chosen ShopItems, each wrapped in a CallRecordWrapper, plus a
 * CaiInfo settings object and some address strings. addItem and removeItem find wrappers by item
 * id and move the wrapper's status and the item's count together. clearItems and removeMarked set
 * counts back to 0 as they drop wrappers. clearInstance drops the store, so the next getInstance
 * builds a new one with an empty list and default settings.
 */
package com.solmetro.taste;

import java.util.ArrayList;
import java.util.List;

public class AppActivityManager {
    /**
     * Every element is a CallRecordWrapper.
     */
    private List<CallRecordWrapper> items;
    private CaiInfo settings;
	private int mode = 0;
    private static
            AppActivityManager instance = null;
    private String city;
    private String zone;
    private String street;
    private String postcode;
    private String country;
    private int status = 0;
    private int total;

    
    /**
     * Field initializers run first, so mode is still 0 here and the default CaiInfo is always
     * built with 0; a later setMode does not touch it.
     */
    private AppActivityManager() {
        items = new ArrayList();
		settings = new CaiInfo(mode);

        settings.setType(0);
        settings.setIndex(0);
        settings.setTitle("默认");
        settings.setCount(0);
        settings.setDepth(0);
    }

    /**
     * Synchronized, so two threads calling at once cannot each create a store.
     */
    public static synchronized AppActivityManager getInstance() {
        if (instance == null) {
            instance = new AppActivityManager();
        }
        return instance;
    }

	public void setMode(int mode){
		this.mode = mode;
	}
    public void setSettings(CaiInfo settings){
    	this.settings = settings;
    }
    /**
     * The loop does not stop at the first match. Example: a new id gets count 1 and a new wrapper;
     * adding the same id again raises that wrapper's status by one and the count from 1 to 2.
     */
    public void addItem(ShopItem item) {
        int i;
        boolean found = false;
        for (i = 0; i < items.size(); i++) {
            if (items.get(i).getAccount().getId() == item
                    .getId()) {
                items.get(i)
                        .setStatus(items.get(i).getStatus() + 1);
                item.setCount(item.getCount() + 1);
                found = true;
            }
        }
        if (!found) {
            item.setCount(1);
            items.add(new CallRecordWrapper(item));
        }
    }
    public void setCity(String city){
    	this.city = city;
    }
    public void clearItems(){
        int i;
        
        for (i = 0; i < items.size(); i++) {
            items.get(i).getAccount().setCount(0);
        }
    	
    	items.clear();
    }
    
    public void setTotal(int total){
    	this.total = total;
    }
    public void removeItem(ShopItem item) {
        int i;
        for (i = 0; i < items.size(); i++) {
            if (items.get(i).getAccount().getId() == item
                    .getId()) {
                // At status 1 the count and status drop to 0, but the wrapper stays in the list;
                // higher statuses step down by one.
                if (items.get(i).getStatus() == 1) {
                    item.setCount(0);
                    items.get(i).setStatus(0);
				 }	else {
	                   items.get(i)
		                    .setStatus(items.get(i).getStatus() - 1);
		            item.setCount(item.getCount() - 1);
                }
            }
        }
    }
    public void setCountry(String country){
    	this.country = country;
    }    
    public void removeMarked() {
        int i;
        for (i = 0; i < items.size(); i++) {
            if (items.get(i).isEnabled()) {
                items.get(i).getAccount().setCount(0);
                items.remove(i);
                // Step back after removing, so the element that shifted into slot i is checked
                // too; with two marked wrappers in a row, both are removed.
                i--;
            }
        }
    }
    public void setStatus(int status){
    	this.status = status;
    }
    public void setStreet(String street){
    	this.street = street;
    }
    public List<CallRecordWrapper> getItems() {
        return items;
    }
    public void setZone(String zone){
    	this.zone = zone;
    }
    public void clearInstance() {
        instance = null;
    }
    public void setPostcode(String postcode){
    	this.postcode = postcode;
    }
    public CaiInfo getSettings(){
		return settings;
    }
	public String getCity(){
		return city;
	}
	public String getCountry(){
		return country;
	}
	public String getStreet(){
		return street;
	}
	public String getZone(){
		return zone;
	}
	public String getPostcode(){
		return postcode;
	}
	public int getStatus(){
		return status;
	}
}
