/*
 * Holds one ad configuration record read from a JSON reply, with one private field per key named
 * in its SerializedName annotation. Screens read the instance kept in SplashActivity.adsModel
 * through the getters. adtype picks the ad network, the key fields give unit or placement ids for
 * that network, and counter sets how often an interstitial is due. A string field whose key is
 * absent from the reply stays null.
 */
package com.example.mpltipsguide.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("app_id")
    @Expose
    private String appId;
    /**
     * Unit id for the AdMob banner on every screen; fb_banner below feeds the Facebook banner.
     */
    @SerializedName("banner_key")
    @Expose
    private String bannerKey;
    /**
     * AdMob interstitial unit id, passed to setAdUnitId by load_GinterstitialAd, both when adtype
     * is admob and when a Facebook load fails over to AdMob.
     */
    @SerializedName("interstitial_key")
    @Expose
    private String interstitialKey;
    @SerializedName("rewarded")
    @Expose
    private String rewarded;
    @SerializedName("fb_native")
    @Expose
    private String fbNative;
    @SerializedName("fb_native_banner")
    @Expose
    private String fbNativeBanner;
    /**
     * Facebook interstitial placement id, used by load_interstitialAd when adtype is facebook or
     * empty.
     */
    @SerializedName("fb_interstitial")
    @Expose
    private String fbInterstitial;
    /**
     * main_9.bannerad puts it on a Facebook AdView of height BANNER_HEIGHT_50 inside
     * banner_container.
     */
    @SerializedName("fb_banner")
    @Expose
    private String fbBanner;
    @SerializedName("fb_medium_rectangle")
    @Expose
    private String fbMediumRectangle;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * counter is a primitive, so a missing key gives 0. Each screen shows an interstitial only when
     * increment equals this value.
     */
    @SerializedName("counter")
    @Expose
    private int counter;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;
    @SerializedName("native_key")
    @Expose
    private String nativeKey;
    /**
     * Only "facebook", "" (treated as facebook) and "admob" are acted on. Any other type, or a
     * missing key, turns ads off when the splash loads its interstitials.
     */
    @SerializedName("adtype")
    @Expose
    private String adtype;
    @SerializedName("tc")
    @Expose
    private String tc;
    /**
     * Boxed, unlike counter, so a reply without this key leaves it null, and getSuccess then
     * returns null rather than 0.
     */
    @SerializedName("success")
    @Expose
    private Integer success;

    /**
     * Takes every field in declaration order. Gson fills the fields by reflection from their keys,
     * so this argument order matters only to code that calls the constructor directly.
     */
    public AdsModel(String id, String appId, String bannerKey, String interstitialKey, String rewarded, String fbNative, String fbNativeBanner, String fbInterstitial, String fbBanner, String fbMediumRectangle, String packageName, String createdAt, String updatedAt, String status, int counter, String image, String redirectUrl, String nativeKey, String adtype, String tc, Integer success) {
        this.id = id;
        this.appId = appId;
        this.bannerKey = bannerKey;
        this.interstitialKey = interstitialKey;
        this.rewarded = rewarded;
        this.fbNative = fbNative;
        this.fbNativeBanner = fbNativeBanner;
        this.fbInterstitial = fbInterstitial;
        this.fbBanner = fbBanner;
        this.fbMediumRectangle = fbMediumRectangle;
        this.packageName = packageName;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.counter = counter;
        this.image = image;
        this.redirectUrl = redirectUrl;
        this.nativeKey = nativeKey;
        this.adtype = adtype;
        this.tc = tc;
        this.success = success;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    public String getInterstitialKey() {
        return interstitialKey;
    }

    public void setInterstitialKey(String interstitialKey) {
        this.interstitialKey = interstitialKey;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public void setFbInterstitial(String fbInterstitial) {
        this.fbInterstitial = fbInterstitial;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbMediumRectangle() {
        return fbMediumRectangle;
    }

    public void setFbMediumRectangle(String fbMediumRectangle) {
        this.fbMediumRectangle = fbMediumRectangle;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * main_9.checkAds compares this with SplashActivity.increment. Starting from increment 1 with
     * counter 3, the first tap moves increment to 2 and the second to 3, with no ad. The third tap
     * finds 3 == 3, shows the ad if it is loaded, and resets increment to 1.
     */
    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getNativeKey() {
        return nativeKey;
    }

    public void setNativeKey(String nativeKey) {
        this.nativeKey = nativeKey;
    }

    /**
     * Every caller shown matches this exactly and case-sensitively, so a value such as "Admob"
     * counts as an unknown type.
     */
    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
