// Stand-in for Facebook Audience Network (an ads service, not rebuilt): why a load failed.
package com.facebook.ads;

public class AdError {
}
