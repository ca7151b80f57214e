/*
 * Wraps Google Play in-app billing, rewarded Vungle videos, AdMob interstitials and event
 * reporting behind one singleton that the game calls into. initSDK must run first: it stores the
 * Activity that every UI-thread post and purchase flow needs, loads the mm.info key/value config,
 * builds the price table, registers ad listeners and starts billing setup asynchronously. pay maps
 * a product id either to a billing SKU through gpPay or to a rewarded video through playVungleAd,
 * and saves the pay code and callback in static fields that the purchase listener or the ad-end
 * listener reads later. The many static ...Tj methods each stamp the current time and send the
 * same event to DCEvent, Appsee and Adjust.
 */
package com.talnovel.defender.pay.mm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsee.Appsee;
import com.dataeye.DCAgent;
import com.dataeye.DCEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talnovel.defender.level.dialog.sevenday.SevenDaysData;
import com.talnovel.defender.pay.IPayConstant;
import com.talnovel.defender.pay.Vo_Pay;
import com.purchase.IabHelper;
import com.purchase.IabResult;
import com.purchase.Inventory;
import com.purchase.Purchase;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Most state is static, so it is shared by every instance. Only mHelper, the premium flags and the
 * billing and Vungle listener fields belong to a particular instance.
 */
public class MMSDK implements IPayConstant {

	/**
	 * Created lazily by getInstance and cleared by onDestroy. The next getInstance after onDestroy
	 * therefore builds a fresh object whose mHelper stays null until initSDK runs again.
	 */
	private static MMSDK instance = null;
	public static String TAG = "MMSDK";
	/**
	 * Assigned only in initSDK. loadInterstitial, showInterstitial, initInterstitialAd and gpPay
	 * dereference it, so calling any of them before initSDK throws NullPointerException.
	 */
	private static Activity mActivity;
	/**
	 * Keyed by Vo_Pay.getProductId(). A repeated initSDK overwrites the same six keys instead of
	 * adding duplicates.
	 */
	public static HashMap<String, Vo_Pay> mVoPayMap = new HashMap<String, Vo_Pay>();

	/**
	 * Set by initSDK and subtracted in gameTimeTj. If initSDK never ran, the subtraction yields
	 * milliseconds since the epoch instead of play time.
	 */
	public static long startGameTime = 0;
	public static boolean isSdkInitFinish = false;

	/**
	 * The most recent pay call overwrites both mCallBack and payCode. Only the latest request is
	 * reported when a purchase or ad finishes, even if an earlier one is still in flight.
	 */
	private static MMSDKCallBack mCallBack;
	private static String payCode;

	/**
	 * Both methods receive the pay code read from mm.info, not the product id that was passed to
	 * pay.
	 */
	public static interface MMSDKCallBack{
        public void onPayFailed(String payCode) ;
        public void onPaySucceed(String payCode) ;
	}
	
	private MMSDK(){}
	
	/**
	 * The check and the assignment are not synchronized. Calls are expected to come from one
	 * thread.
	 */
	public static MMSDK getInstance(){
		if(instance == null){
			instance = new MMSDK();
		}
		return instance;
	}
	
	 // The helper object
    private IabHelper mHelper;

    // Does the user have the premium upgrade?
    boolean mIsPremium = false;

    // Does the user have an active subscription to the infinite gas plan?
    boolean mSubscribedToInfiniteGas = false;

    /**
     * Filled from mm.info and replaced on every initSDK. pay looks up a product id such as "101"
     * here to get the pay code, and initVoPayMap reads keys such as "101_price".
     */
    static Map<String, String> mPayCodeMap = new HashMap<String, String>();

    // App-specific public key from the Google Play developer console
    private static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    
    /**
     * The order matters. mActivity must be set before initInterstitialAd and loadInterstitial use
     * it, and the config must be read before initVoPayMap looks up prices. Billing becomes usable
     * only after the asynchronous setup succeeds.
     */
    public void initSDK(Activity pActivity){

    	mActivity = pActivity;
    	mPayCodeMap = TxtConfigurationUtil.readTxtConfiguration(pActivity, "mm.info");
    	initVoPayMap();
    	
    	// Baseline for the session length that gameTimeTj reports.
    	startGameTime = System.currentTimeMillis();
		DCAgent.setReportMode(1);
		// initialize data
		SevenDaysData.initSevenDaysData(pActivity);
		
		// The SDK is initialised before listeners are attached. onAdEnd reports results and grants
		// rewards through vungleListener.
		vunglePub.init(mActivity, "YOUR_VUNGLE_APP_ID");
		
		//添加广告事件监听器

        vunglePub.setEventListeners(vungleListener);

        // The ad object must exist before loadInterstitial calls loadAd on it, so these two calls
        // cannot swap.
        initInterstitialAd();
        loadInterstitial();

        // isStupIabHelper stays false until the setup listener reports success. Until then gpPay
        // shows a toast instead of launching a purchase.
        mHelper = new IabHelper(mActivity, base64EncodedPublicKey);
        
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d("test", "Setup finished.");

                // On failure the flag stays false, so every later gpPay call falls through to the
                // toast branch.
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
            		Log.d("test", "mHelper Setup fail");
            		isStupIabHelper = false;
                    return;
                }else{
                	isStupIabHelper = true;
                	// Have we been disposed of in the meantime? If so, quit.
                    if (mHelper == null) return;
                    Log.d("test", "Setup successful. Querying inventory.");
                    // The inventory result goes to mGotInventoryListener, which consumes gas SKUs
                    // the account still owns.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                }
            }
        });
    
        // Produces a 14-digit local timestamp with no separators. The same pattern is used by
        // every tracking method below.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String startGameDate = df.format(date);
		// The same start timestamp goes to Adjust under a callback parameter and to Appsee and
		// DCEvent as the "GameData" event.
		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_GameData);
		adjustEvent.addCallbackParameter("startGameDate", startGameDate);
		Adjust.trackEvent(adjustEvent);
		
		Map<String, Object> props = new HashMap<String, Object>();
		props.put("startGameDate", startGameDate);
		Appsee.addEvent("GameData",props);
		DCEvent.onEvent("GameData", props);
    }
    
    // The developer payload is not checked; every purchase is accepted.
    boolean verifyDeveloperPayload(Purchase purchase) {

        purchase.getDeveloperPayload();

        return true;
    }
	
    /**
     * Overwritten by pay for every product id it recognises. Only the gift names are used
     * afterwards, as the suffix of the Vungle event name.
     */
    static private String name = "宝石1";
    /**
     * Set only by the setup listener. gpPay requires it to be true, in addition to a non-null
     * mHelper.
     */
    private static boolean isStupIabHelper = false;
	private static InterstitialAd mInterstitialAd ;
	private static String GoogleAdMobID = "YOUR_ADMOB_AD_UNIT_ID";
	/**
	 * Each call replaces mInterstitialAd with a new ad and a new listener. The ad from the
	 * previous call is no longer referenced.
	 */
	public static void initInterstitialAd(){
		//创建广告
		mInterstitialAd = new InterstitialAd(mActivity);
		//设置广告的ID
		mInterstitialAd.setAdUnitId(GoogleAdMobID);
		//添加广告监听器
		mInterstitialAd.setAdListener(new AdListener() {
			// Reported under the same Adjust token as the load request and the show events. The
			// callback parameter tells these events apart.
			@Override
            public void onAdLoaded() {
				AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_AdmobAd);
    			adjustEvent.addCallbackParameter("requestAdSuccess", "1");
    			Adjust.trackEvent(adjustEvent);
    			Map<String, Object> props = new HashMap<String, Object>();
    			props.put("requestAdSuccess","1");
    	    	Appsee.addEvent("AdmobAd",props);
    			DCEvent.onEvent("AdmobAd", props);
            }
			
            @Override
            public void onAdFailedToLoad(int errorCode) {
            	// Codes 0 to 3 map to text. Any other code leaves errorReason empty, which is why
            	// the raw code is logged as well.
            	String errorReason = "";
            	switch (errorCode) {
				case 0:
					errorReason = "Internal error";
					break;
				case 1:
					errorReason = "Invalid request";
					break;
				case 2:
					errorReason = "Network Error";
					break;
				case 3:
					errorReason = "No fill";
					break;
				}
            	Log.e("test", "mInterstitialAd onAdFailedToLoad errorReason=="+errorReason);
            	Log.e("test", "mInterstitialAd onAdFailedToLoad errorCode=="+errorCode);
            }
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {  
            	AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_AdmobAd);
    			adjustEvent.addCallbackParameter("showAdSuccess", "1");
    			Adjust.trackEvent(adjustEvent);
    			Map<String, Object> props = new HashMap<String, Object>();
    			props.put("showAdSuccess","1");
    	    	Appsee.addEvent("AdmobAd",props);
    			DCEvent.onEvent("AdmobAd", props);
            }
            
            @Override
            public void onAdClosed() {
                // Reloading when the ad closes means the next showInterstitial normally finds an
                // ad already loaded.
                loadInterstitial();
            }
        });
	}

	/**
	 * loadAd is posted to the UI thread. Each request is counted in all three analytics services
	 * before the load starts, and mInterstitialAd must already exist.
	 */
	private static void loadInterstitial() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {  
                AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_AdmobAd);
    			adjustEvent.addCallbackParameter("RequsetAdTimes", "1");
    			Adjust.trackEvent(adjustEvent);
    			Map<String, Object> props = new HashMap<String, Object>();
    			props.put("RequsetAdTimes","1");
    	    	Appsee.addEvent("AdmobAd",props);
    			DCEvent.onEvent("AdmobAd", props);
                     
        		mInterstitialAd.loadAd(new AdRequest.Builder().build()); 
			}
		});
	}
	
	/**
	 * If no ad is loaded yet, this only starts a load and shows nothing. The caller has to call
	 * again later to actually display an ad.
	 */
	public static void showInterstitial() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {                 
                if (mInterstitialAd != null){
                	 if (mInterstitialAd.isLoaded()) {
                		 
                		 mInterstitialAd.show();
                     } else  {
                    	 loadInterstitial();
                     }
                }
			}
		});
	}

    /**
     * Passed to launchPurchaseFlow. The purchase result returns through the host Activity's
     * onActivityResult, which must forward it to this class.
     */
    static final int RC_REQUEST = 10001; // arbitrary request code for the purchase flow
    
    // SKUs for our products: the premium upgrade (non-consumable), gas (consumable),
    // and the infinite gas monthly subscription (subscription)
    static final String SKU_GAS1 = "carota_diamond1";
    static final String SKU_GAS2 = "carota_diamond2";
    static final String SKU_GAS3 = "carota_diamond3";
    static final String SKU_GAS4 = "carota_diamond4";
    static final String SKU_PREMIUM = "premium";
    static final String SKU_INFINITE_GAS = "infinite_gas";
    
    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Sets the two flags and then consumes at most one gas SKU per query, checking them in
        // order 1 to 4. For example, if diamond2 and diamond4 are both owned, only diamond2 is
        // consumed. The rest waits for the next inventory query, which in this class only
        // initSDK's setup starts.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");
            if (mHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                // On failure the flags keep whatever values they had before.
                return;
            }else{
            	
	            Log.d(TAG, "Query inventory was successful.");
	            
	            /*
	             * Check for items we own. Notice that for each purchase, we check
	             * the developer payload to see if it's correct! See
	             * verifyDeveloperPayload().
	             */
	            
	            // Do we have the premium upgrade?
	            Purchase premiumPurchase = inventory.getPurchase(SKU_PREMIUM);
	            // verifyDeveloperPayload returns true, so each flag simply reflects whether the
	            // inventory holds that purchase.
	            mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
	            Log.d(TAG, "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));
	            
	            // Do we have the infinite gas plan?
	            Purchase infiniteGasPurchase = inventory.getPurchase(SKU_INFINITE_GAS);
	            mSubscribedToInfiniteGas = (infiniteGasPurchase != null &&
	                    verifyDeveloperPayload(infiniteGasPurchase));
	            Log.d(TAG, "User " + (mSubscribedToInfiniteGas ? "HAS" : "DOES NOT HAVE")
	                        + " infinite gas subscription.");
	
	            // Check for gas delivery -- if we own gas, we should fill up the tank immediately
	            Purchase gasPurchase = inventory.getPurchase(SKU_GAS1);
	            if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
	                Log.d(TAG, "We have gas. Consuming it.");
	                // Consumption finishes asynchronously in mConsumeFinishedListener. The return
	                // skips the remaining SKUs.
	                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS1), mConsumeFinishedListener);
	                return;
	            }else{
	            	gasPurchase = inventory.getPurchase(SKU_GAS2);
		            if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
		                Log.d(TAG, "We have gas. Consuming it.");
		                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS2), mConsumeFinishedListener);
		                return;
		            }else{
		            	gasPurchase = inventory.getPurchase(SKU_GAS3);
			            if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
			                Log.d(TAG, "We have gas. Consuming it.");
			                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS3), mConsumeFinishedListener);
			                return;
			            }else{
			            	gasPurchase = inventory.getPurchase(SKU_GAS4);
				            if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
				                Log.d(TAG, "We have gas. Consuming it.");
				                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS4), mConsumeFinishedListener);
				                return;
				            }
			            }
		            }
	            }
	
	            
	            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
            }
        }
    };
	
    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // Only logs the result. The game was already notified of success in
        // mPurchaseFinishedListener, and nothing is granted here.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            if (result.isSuccess()) {
                Log.d(TAG, "Consumption successful. Provisioning.");
            }
            Log.d(TAG, "End consumption flow.");
        }
    };
	
    
    // Callback for when a purchase is finished
    
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // On failure this reports a gas-SKU failure event and calls onPayFailed. On success, gas
        // SKUs trigger onPaySucceed, while premium and infinite-gas purchases only set their
        // flags. Gas bought through this path is not consumed here.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            if (result.isFailure()) {
            	
            	// The purchase can be null on failure. Only failures tied to one of the four gas
            	// SKUs produce the "pay fail" event.
            	if (purchase != null && (purchase.getSku().equals(SKU_GAS1)||purchase.getSku().equals(SKU_GAS2)||
            	purchase.getSku().equals(SKU_GAS3)||purchase.getSku().equals(SKU_GAS4))) {
            		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_GPPAY);
        			adjustEvent.addCallbackParameter("pay fail "+purchase.getSku(), "1");
        			Adjust.trackEvent(adjustEvent);
        			
        			Map<String, Object> props = new HashMap<String, Object>();
        			props.put("pay fail "+purchase.getSku(),"1");
        	    	Appsee.addEvent("GPPAY",props);
        			DCEvent.onEvent("GPPAY", props);
        		}
            	
            	// A null pay code means the product id had no entry in mm.info. A code one
            	// character long or empty is also treated as missing, so no callback is made in
            	// those cases.
            	if (mCallBack != null && payCode != null && payCode.length()>1) {
            		mCallBack.onPayFailed(payCode);
				}
                return;
            }else {
            	// Because verifyDeveloperPayload returns true, every successful result continues
            	// past this check.
            	if (!verifyDeveloperPayload(purchase)) {
                    return;
				}
	            Log.d(TAG, "Purchase successful.");
	
	            if (purchase.getSku().equals(SKU_GAS1)||purchase.getSku().equals(SKU_GAS2)||
	            purchase.getSku().equals(SKU_GAS3)||purchase.getSku().equals(SKU_GAS4)) {
	                Log.d(TAG, "Purchase is gas. Starting gas consumption.");
	                // The success event is sent only when the callback and the pay code are
	                // present. A purchase made without them is neither reported nor passed on to
	                // the game.
	                if (mCallBack != null && payCode != null && payCode.length()>1) {
	                	AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_GPPAY);
	        			adjustEvent.addCallbackParameter("pay success "+purchase.getSku(), "1");
	        			Adjust.trackEvent(adjustEvent);
	        			
	        			Map<String, Object> props = new HashMap<String, Object>();
	        			props.put("pay success "+purchase.getSku(),"1");
	        	    	Appsee.addEvent("GPPAY",props);
	        			DCEvent.onEvent("GPPAY", props);
	            		
	        			mCallBack.onPaySucceed(payCode);
					}
	                
	            }else if (purchase.getSku().equals(SKU_PREMIUM)) {
	                // bought the premium upgrade!
	                mIsPremium = true;
	            }else if (purchase.getSku().equals(SKU_INFINITE_GAS)) {
	                // bought the infinite gas subscription
	                Log.d(TAG, "Infinite gas subscription purchased.");
	                mSubscribedToInfiniteGas = true;
	            }
            }
        }
    };
	
    /**
     * Every ad end reports showAdSuccess, plus one watched or not-watched event and one clicked or
     * not-clicked event. These are five analytics calls in total per ad.
     */
    private final EventListener vungleListener = new EventListener(){

        @Override
        public void onAdEnd(final boolean wasSuccessfulView, final boolean wasCallToActionClicked) {
        	Log.e("test", "onAdEnd wasSuccessfulView=="+wasSuccessfulView);
    		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_VungleAd);
			adjustEvent.addCallbackParameter("showAdSuccess", "1");
			Adjust.trackEvent(adjustEvent);
			Map<String, Object> props = new HashMap<String, Object>();
			props.put("showAdSuccess","1");
	    	Appsee.addEvent("VungleAd",props);
			DCEvent.onEvent("VungleAd", props);
			if (wasSuccessfulView) {
				AdjustEvent adjustEvent2 = new AdjustEvent(AjustEvent.Adjust_Event_VungleAd);
				adjustEvent2.addCallbackParameter("watchedVungleAd", "1");
				Adjust.trackEvent(adjustEvent2);
				Map<String, Object> props2 = new HashMap<String, Object>();
				props2.put("watchedVungleAd","1");
		    	Appsee.addEvent("VungleAd",props2);
				DCEvent.onEvent("VungleAd", props2);
			}else{
				AdjustEvent adjustEvent2 = new AdjustEvent(AjustEvent.Adjust_Event_VungleAd);
				adjustEvent2.addCallbackParameter("notWatchedVungleAd", "1");
				Adjust.trackEvent(adjustEvent2);
				Map<String, Object> props2 = new HashMap<String, Object>();
				props2.put("notWatchedVungleAd","1");
		    	Appsee.addEvent("VungleAd",props2);
				DCEvent.onEvent("VungleAd", props2);
			}
			if (wasCallToActionClicked) {
				AdjustEvent adjustEvent2 = new AdjustEvent(AjustEvent.Adjust_Event_VungleAd);
				adjustEvent2.addCallbackParameter("userClickVungleAd", "1");
				Adjust.trackEvent(adjustEvent2);
				Map<String, Object> props2 = new HashMap<String, Object>();
				props2.put("userClickVungleAd","1");
		    	Appsee.addEvent("VungleAd",props2);
				DCEvent.onEvent("VungleAd", props2);
			}else{
				AdjustEvent adjustEvent2 = new AdjustEvent(AjustEvent.Adjust_Event_VungleAd);
				adjustEvent2.addCallbackParameter("userNotClickVungleAd", "1");
				Adjust.trackEvent(adjustEvent2);
				Map<String, Object> props2 = new HashMap<String, Object>();
				props2.put("userNotClickVungleAd","1");
		    	Appsee.addEvent("VungleAd",props2);
				DCEvent.onEvent("VungleAd", props2);
			}
			
    		// The reward depends on wasCallToActionClicked, not wasSuccessfulView. A fully watched
    		// view without a click never calls onPaySucceed, and no path calls onPayFailed.
    		if (wasCallToActionClicked && mCallBack != null && payCode != null && payCode.length()>1) {
        		mCallBack.onPaySucceed(payCode);
        	}
        }
        @Override
        public void onAdStart(){
        	
        }
        @Override
        public void onAdUnavailable(String reason) {
        	// Only logs. The pending pay request gets no callback from here.
        	Log.e("test", "onAdUnavailable 0000");
        }
        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {
        	
        }
		@Deprecated
		@Override
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) { }
    };
	
    /**
     * Static, so it is initialised when the class loads, before initSDK calls init on it. The
     * instance-level vungleListener is attached in initSDK.
     */
    private static VunglePub vunglePub = VunglePub.getInstance();
    
	/**
	 * payCode and mCallBack are stored before dispatch, even for an id this method does not
	 * recognise. For example, "101" goes to gpPay(SKU_GAS1) and "202" to
	 * playVungleAd("HappyGift"), while "999" only stores them and logs, and no callback follows. A
	 * null id throws at the first equals.
	 */
	public void pay(String pProductId, MMSDKCallBack callBack){

		payCode = mPayCodeMap.get(pProductId);
		mCallBack = callBack;
    	if (pProductId.equals("101")) {
    		name = "宝石1";
    		gpPay(SKU_GAS1);
		}else if (pProductId.equals("102")) {
			name = "宝石2";
			gpPay(SKU_GAS2);
		}else if (pProductId.equals("103")) {
			name = "宝石3";
			gpPay(SKU_GAS3);
		}else if (pProductId.equals("104")) {
			name = "宝石4";
			gpPay(SKU_GAS4);
		}else if (pProductId.equals("201")) {
			name = "NewGift";
			playVungleAd(name);
		}else if (pProductId.equals("202")) {
			name = "HappyGift";
			playVungleAd(name);
		}
    	Log.e("test", "pay start 00000");
	}
    
	/**
	 * Billing runs only when mHelper exists and setup succeeded. Otherwise the user sees a toast
	 * on the UI thread and mCallBack receives neither success nor failure.
	 */
	public void gpPay(String SKU_GAS){
		
		if (mHelper != null && isStupIabHelper) {
   		 	AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_GPPAY);
			adjustEvent.addCallbackParameter("pay "+SKU_GAS, "1");
			Adjust.trackEvent(adjustEvent);
			
			Map<String, Object> props = new HashMap<String, Object>();
			props.put("pay "+SKU_GAS,"1");
	    	Appsee.addEvent("GPPAY",props);
			DCEvent.onEvent("GPPAY", props);
			
   		 	// The result arrives in mPurchaseFinishedListener after onActivityResult hands the
   		 	// activity result to mHelper.
   		 	mHelper.launchPurchaseFlow(mActivity, SKU_GAS, RC_REQUEST, 
           mPurchaseFinishedListener, "");
   	 } else {
   		 mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {               
   		 	Toast.makeText(mActivity,"GP PAY NOT SUPPORT.", Toast.LENGTH_SHORT).show();
			}
		});
   	 }
	}
    
    /**
     * Reports a show request or a show failure under the gift's Adjust token. Only an exact
     * "HappyGift" selects the HappyGift token, and any other name uses the NewGift token. The
     * DCEvent and Appsee event names are built as "VungleAd"+name, for example "VungleAdNewGift".
     */
    private void playVungleAd(String name){
    	
    	Log.e("test", "playVungleAd 00000");
    	
    	String adjustEventToken = AjustEvent.Adjust_Event_VungleAdNewGift;
		if (name.equals("HappyGift")) {
			adjustEventToken = AjustEvent.Adjust_Event_VungleAdHappyGift;
		}
    	
    	if (vunglePub.isAdPlayable())
        {
     	   SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
     	   Date date = new Date();
     	   String showAdDate = df.format(date);
     	   AdjustEvent adjustEvent = new AdjustEvent(adjustEventToken);
     	   adjustEvent.addCallbackParameter("showRequset", "1");
     	   adjustEvent.addCallbackParameter("showRequsetDate", showAdDate);
     	   Adjust.trackEvent(adjustEvent);
	    	   
		   Map<String, Object> props = new HashMap<String, Object>();
		   props.put("showRequset","1");
		   props.put("showRequsetDate",showAdDate);
		   Appsee.addEvent("VungleAd"+name,props);
		   DCEvent.onEvent("VungleAd"+name, props);
     	   
     	   // An incentivized play whose outcome, including the reward callback, arrives later in
     	   // vungleListener.onAdEnd.
     	   final AdConfig overrideConfig = new AdConfig();

           // Enable incentivized ads
           overrideConfig.setIncentivized(true);
           Log.e("test", "playVungleAd 111");
           vunglePub.playAd(overrideConfig);
           
        }else{
     	   // When no ad is playable, only the failure is recorded. The caller's callback is never
     	   // invoked for this request.
     	   AdjustEvent adjustEvent = new AdjustEvent(adjustEventToken);
     	   adjustEvent.addCallbackParameter("showRequsetFail", "1");
     	   Adjust.trackEvent(adjustEvent);
	    	   
		   Map<String, Object> props = new HashMap<String, Object>();
		   props.put("showRequsetFail","1");
		   Appsee.addEvent("VungleAd"+name,props);
		   DCEvent.onEvent("VungleAd"+name, props);
        }
    	
    	Log.e("test", "playVungleAd 222");
    }
    
    /**
     * The host Activity must call this from its own onActivityResult. A true result means the
     * helper consumed the result. False comes back when mHelper is null (before initSDK or after
     * onDestroy) or when the helper did not handle it, and the caller then handles the result
     * itself.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (mHelper == null) return false;

        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
        	return false;
        }
        else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        	return true;
        }
    }
    
    /**
     * Returns an empty string when no Activity is set, the telephony service is absent, the SIM is
     * not ready, or any exception is thrown (for example a SecurityException when the permission
     * is missing).
     */
    private static String getImsi(){
		try{
			if( mActivity != null ) {
				TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
				if (telephonyManager == null) {
					return "";
				}
				if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
					// 如果没有SIM卡，直接返回空
					return "";
				}
				return telephonyManager.getSubscriberId();
			}
		}catch(Exception e){
			return "";
		}
		return "";
	}
    
    /**
     * Same fallbacks as getImsi, except there is no SIM-state check before reading the device id.
     */
    private static String getImei(){
		try{
			if( mActivity != null ) {
				TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
				if (telephonyManager == null) {
					return "";
				}
				return telephonyManager.getDeviceId();
			}
		}catch(Exception e){
			return "";
		}
		return "";
	}
    
    /**
	 * 游戏结束时候调用这个方法进行统计游戏总时间
	 */
	public static void gameTimeTj() {
		// Exceptions are caught and ignored, so a reporting error never reaches the caller.
		try {

			long endGameTime;
			// 记录结束游戏的时间
			endGameTime = (System.currentTimeMillis() - startGameTime);
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
			Date date = new Date();
			String exitgametime = df.format(date);

			Map<String, Object> props = new HashMap<String, Object>();
			props.put("exitGameTimes", exitgametime);
			// Integer division truncates the duration. For example, 125,900 ms becomes "125s".
			props.put("gameTimes", endGameTime / 1000 + "s");
			DCEvent.onEvent("GameData", props);
			AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_GameData);
			adjustEvent.addCallbackParameter("exitGameTimes", exitgametime);
			adjustEvent.addCallbackParameter("gameTimes", endGameTime / 1000 + "s");
			Adjust.trackEvent(adjustEvent);
			
			Appsee.addEvent("GameData",props);

		} catch (Exception e) {

		}
	}
	
	/**
	 * DCEvent and Appsee always use "GameLevel"+level. Only the Adjust token index is clamped:
	 * with a token array of length 30, level 45 uses token index 0 but is still named
	 * "GameLevel45". Callers must pass a non-negative level.
	 */
	public static void passGameSuccessTj(int level){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String passGameSuccesstime = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("passGameSuccessDate", passGameSuccesstime);
		props.put("passGameTime", "1");
		DCEvent.onEvent("GameLevel"+level, props);
		
		Appsee.addEvent("GameLevel"+level,props);
		
		if (level >= AjustEvent.Adjust_Event_GameLevel.length) {
			level = 0;
		}
		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_GameLevel[level]);
		adjustEvent.addCallbackParameter("passGameSuccessDate", passGameSuccesstime);
		adjustEvent.addCallbackParameter("passGameTime", "1");
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Same event naming and index clamping as passGameSuccessTj, with failure-specific parameter
	 * keys.
	 */
	public static void passGameFailTj(int level){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String passGameFailDate = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("passGameFailDate", passGameFailDate);
		props.put("passGameFailTime", "1");
		DCEvent.onEvent("GameLevel"+level, props);
		
		Appsee.addEvent("GameLevel"+level,props);
		
		if (level >= AjustEvent.Adjust_Event_GameLevel.length) {
			level = 0;
		}
		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_GameLevel[level]);
		adjustEvent.addCallbackParameter("passGameFailDate", passGameFailDate);
		adjustEvent.addCallbackParameter("passGameFailTime", "1");
		
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Same event naming and index clamping as passGameSuccessTj, recording a return to the menu
	 * from the given level.
	 */
	public static void gameBackMenuTj(int level){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String gameBackMenuDate = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("gameBackMenuDate", gameBackMenuDate);
		props.put("gameBackMenuTime", "1");
		DCEvent.onEvent("GameLevel"+level, props);
		
		Appsee.addEvent("GameLevel"+level,props);
		
		if (level >= AjustEvent.Adjust_Event_GameLevel.length) {
			level = 0;
		}
		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_GameLevel[level]);
		adjustEvent.addCallbackParameter("gameBackMenuDate", gameBackMenuDate);
		adjustEvent.addCallbackParameter("gameBackMenuTime", "1");
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Types 0, 1 and 2 select Heart, Ice and FireBall. Any other value, including a negative one,
	 * falls to Rampage, so the initial token is always overwritten.
	 */
	public static void gameClickPropTj(int type){
		
		String propname;
		String adjustEventToken = AjustEvent.Adjust_Event_ClickProp_Heart;
		if (type == 0) {
	    	propname = "Heart";
	    	adjustEventToken = AjustEvent.Adjust_Event_ClickProp_Heart;
		}else if (type == 1){
			propname = "Ice";
			adjustEventToken = AjustEvent.Adjust_Event_ClickProp_Ice;
		}else if (type == 2){
			propname = "FireBall";
			adjustEventToken = AjustEvent.Adjust_Event_ClickProp_FireBall;
		}else{
			propname = "Rampage";
			adjustEventToken = AjustEvent.Adjust_Event_ClickProp_Rampage;
		}
		
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String clickPropDate = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("cliclPropDate", clickPropDate);
		props.put("cliclPropTime", "1");
		DCEvent.onEvent("ClickProp_"+propname, props);
		
		Appsee.addEvent("ClickProp_"+propname,props);
		
		AdjustEvent adjustEvent = new AdjustEvent(adjustEventToken);
		adjustEvent.addCallbackParameter("cliclPropDate", clickPropDate);
		adjustEvent.addCallbackParameter("cliclPropTime", "1");
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Same type mapping as gameClickPropTj, with unknown values treated as Rampage. The event name
	 * is built as propname+"_NotEnoughGoStore", for example "Ice_NotEnoughGoStore".
	 */
	public static void propNotEnoughTj(int type){
		
		String propname;
		String adjustEventToken = AjustEvent.Adjust_Event_Heart_NotEnoughGoStore;
		if (type == 0) {
	    	propname = "Heart";
	    	adjustEventToken = AjustEvent.Adjust_Event_Heart_NotEnoughGoStore;
		}else if (type == 1){
			propname = "Ice";
			adjustEventToken = AjustEvent.Adjust_Event_Ice_NotEnoughGoStore;
		}else if (type == 2){
			propname = "FireBall";
			adjustEventToken = AjustEvent.Adjust_Event_FireBall_NotEnoughGoStore;
		}else{
			propname = "Rampage";
			adjustEventToken = AjustEvent.Adjust_Event_Rampage_NotEnoughGoStore;
		}
		
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String goStoreDate = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("GoStoreDate", goStoreDate);
		props.put("GoStoreTime", "1");
		DCEvent.onEvent(propname+"_NotEnoughGoStore", props);
		
		Appsee.addEvent(propname+"_NotEnoughGoStore",props);
		
		AdjustEvent adjustEvent = new AdjustEvent(adjustEventToken);
		adjustEvent.addCallbackParameter("GoStoreDate", goStoreDate);
		adjustEvent.addCallbackParameter("GoStoreTime", "1");
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Has no parameters and sends one fixed-name event with a timestamp to all three services.
	 */
	public static void gameGoStoreFromMenuTj(){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String goStoreFromMenuDate = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("goStoreFromMenuDate", goStoreFromMenuDate);
		props.put("goStoreFromMenuTime", "1");
		DCEvent.onEvent("GoStoreFromMenu", props);
		
		Appsee.addEvent("GoStoreFromMenu",props);
		
		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_GoStoreFromMenu);
		adjustEvent.addCallbackParameter("goStoreFromMenuDate", goStoreFromMenuDate);
		adjustEvent.addCallbackParameter("goStoreFromMenuTime", "1");
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Same pattern as gameGoStoreFromMenuTj, under the NewGift menu event name and token.
	 */
	public static void clickNewGiftFromMenuTj(){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String clickNewGiftFromMenuDate = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("clickNewGiftFromMenuDate", clickNewGiftFromMenuDate);
		props.put("clickNewGiftFromMenuTime", "1");
		DCEvent.onEvent("ClickNewGiftFromMenu", props);
		
		Appsee.addEvent("ClickNewGiftFromMenu",props);
		
		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_ClickNewGiftFromMenu);
		adjustEvent.addCallbackParameter("clickNewGiftFromMenuDate", clickNewGiftFromMenuDate);
		adjustEvent.addCallbackParameter("clickNewGiftFromMenuTime", "1");
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Same pattern as gameGoStoreFromMenuTj, under the HappyGift menu event name and token.
	 */
	public static void clickHappyGiftFromMenuTj(){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String clickHappyGiftFromMenuDate = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("clickHappyGiftFromMenuDate", clickHappyGiftFromMenuDate);
		props.put("clickHappyGiftFromMenuTime", "1");
		DCEvent.onEvent("ClickHappyGiftFromMenu", props);
		
		Appsee.addEvent("ClickHappyGiftFromMenu",props);
		
		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_ClickHappyGiftFromMenu);
		adjustEvent.addCallbackParameter("clickHappyGiftFromMenuDate", clickHappyGiftFromMenuDate);
		adjustEvent.addCallbackParameter("clickHappyGiftFromMenuTime", "1");
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Types 0 to 6 each select a name and token. Unlike the prop methods, any other value keeps
	 * the FromMenu defaults set just below.
	 */
	public static void clickAddDiamondTj(int type){
		
		String propname = "FromMenu";
		String adjustEventToken = AjustEvent.Adjust_Event_ClickAddDiamond_FromMenu;
		if (type == 0) {
	    	propname = "FromMenu";
	    	adjustEventToken = AjustEvent.Adjust_Event_ClickAddDiamond_FromMenu;
		}else if (type == 1){
			propname = "FromPropsStore";
			adjustEventToken = AjustEvent.Adjust_Event_ClickAddDiamond_FromPropsStore;
		}else if (type == 2){
			propname = "FromWeaponStore";
			adjustEventToken = AjustEvent.Adjust_Event_ClickAddDiamond_FromWeaponStore;
		}else if (type == 3){
			propname = "FromPropsStoreDiamondNotEnough";
			adjustEventToken = AjustEvent.Adjust_Event_ClickAddDiamond_FromPropsStoreDiamondNotEnough;
		}else if (type == 4){
			propname = "BuyTowerDiamondNotEnough";
			adjustEventToken = AjustEvent.Adjust_Event_ClickAddDiamond_BuyTowerDiamondNotEnough;
		}else if (type == 5){
			propname = "BuyPowerDiamondNotEnough";
			adjustEventToken = AjustEvent.Adjust_Event_ClickAddDiamond_BuyPowerDiamondNotEnough;
		}else if (type == 6){
			propname = "BuyOnewPowerDiamondNotEnough";
			adjustEventToken = AjustEvent.Adjust_Event_ClickAddDiamond_BuyOnewPowerDiamondNotEnough;
		}
		
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String clickAddDiamondDate = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("clickAddDiamondDate", clickAddDiamondDate);
		props.put("clickAddDiamondTime", "1");
		DCEvent.onEvent("ClickAddDiamond_"+propname, props);
		
		Appsee.addEvent("ClickAddDiamond_"+propname,props);
		
		AdjustEvent adjustEvent = new AdjustEvent(adjustEventToken);
		adjustEvent.addCallbackParameter("clickAddDiamondDate", clickAddDiamondDate);
		adjustEvent.addCallbackParameter("clickAddDiamondTime", "1");
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Fixed-name event with the same timestamp and count parameters as the other menu trackers.
	 */
	public static void clickAddPowerTj(){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String clickAddPowerDate = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("clickAddPowerDate", clickAddPowerDate);
		props.put("clickAddPowerTime", "1");
		DCEvent.onEvent("ClickAddPower", props);
		
		Appsee.addEvent("ClickAddPower",props);
		
		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_ClickAddPower);
		adjustEvent.addCallbackParameter("clickAddPowerDate", clickAddPowerDate);
		adjustEvent.addCallbackParameter("clickAddPowerTime", "1");
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Fixed-name event. The Adjust token name differs from the DCEvent and Appsee event name.
	 */
	public static void clickBuyOnewPowerTj(){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String clickBuyOnePowerDate = df.format(date);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("clickBuyOnePowerDate", clickBuyOnePowerDate);
		props.put("clickBuyOnePowerTime", "1");
		DCEvent.onEvent("ClickBuyOnePower", props);
		
		Appsee.addEvent("ClickBuyOnePower",props);
		
		AdjustEvent adjustEvent = new AdjustEvent(AjustEvent.Adjust_Event_ClickBuyOnewPower);
		adjustEvent.addCallbackParameter("clickBuyOnePowerDate", clickBuyOnePowerDate);
		adjustEvent.addCallbackParameter("clickBuyOnePowerTime", "1");
		Adjust.trackEvent(adjustEvent);
	}
	
	/**
	 * Forwards the host Activity's lifecycle to Adjust and Vungle. It is static, so it works even
	 * after onDestroy has cleared the instance.
	 */
	public static void onPause() {
		Adjust.onPause();
		vunglePub.onPause();
	}
	
	/**
	 * Counterpart of onPause and forwarded in the same way.
	 */
	public static void onResume() {
		Adjust.onResume();
		vunglePub.onResume();
	}
	 
	 /**
	  * Any exception from dispose is swallowed. Nulling mHelper makes in-flight billing listeners
	  * return early. Static fields such as mActivity, mCallBack, payCode and the interstitial are
	  * left as they are.
	  */
	 public void onDestroy(){
	     if (mHelper != null){ 
	    	 try {
	    		 mHelper.dispose();
			} catch (Exception e) {
			}
	         mHelper = null;
	     }
	     
	     vunglePub.clearEventListeners();
	     
	     isSdkInitFinish = false;
	     instance = null;
	 }
	
	/**
	 * Each price comes from the "<id>_price" key in mPayCodeMap. A missing key passes null to
	 * Vo_Pay.
	 */
	private static void initVoPayMap(){
		
		putVoPayMap(new Vo_Pay("101", mPayCodeMap.get("101_price")));
		putVoPayMap(new Vo_Pay("102", mPayCodeMap.get("102_price")));
		putVoPayMap(new Vo_Pay("103", mPayCodeMap.get("103_price")));
		putVoPayMap(new Vo_Pay("104", mPayCodeMap.get("104_price")));
    	
		putVoPayMap(new Vo_Pay("201", mPayCodeMap.get("201_price")));
		putVoPayMap(new Vo_Pay("202", mPayCodeMap.get("202_price")));
	}
	
	/**
	 * Keyed by product id, so an entry with the same id replaces the earlier one.
	 */
	private static void putVoPayMap(Vo_Pay vo_Pay){
		mVoPayMap.put(vo_Pay.getProductId(), vo_Pay);
	}
    
}
