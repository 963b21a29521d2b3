// Stand-in for the Facebook Audience Network SDK: a failed load. With no ad server a load never
// fails, so nothing here makes one.
package com.facebook.ads;

public abstract class AdError {

    public abstract String getErrorMessage();
}
