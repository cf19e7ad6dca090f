package com.solmetro.taste;

/**
 * The login session kept by GoodTasteApplication (getSessionInfo/setSessionInfo); nothing reads
 * its contents.
 */
public class SessionInfo {
}
