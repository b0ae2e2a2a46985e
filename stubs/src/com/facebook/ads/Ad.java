// Stand-in for Facebook Audience Network (an ads service, not rebuilt): an ad of any format.
package com.facebook.ads;

public interface Ad {
}
