/*
 * Asks the server off the UI thread whether the given user allows calls, and stores the answer in
 * the activity's isFriendConfirmed for the call button.
 */
package com.solmetro.taste;

class ProfileFetchThread extends Thread
{
    private final PersonDetailInfoActivity activity;
    int userId;
    
    ProfileFetchThread(PersonDetailInfoActivity activity, int userId)
    {
        this.activity = activity;
        this.userId = userId;
    }
    
    public void run()
    {
        ServiceClient client = new ServiceClient();
        
        activity.isFriendConfirmed = client.isAllowedTel(userId + "");
    }
}
