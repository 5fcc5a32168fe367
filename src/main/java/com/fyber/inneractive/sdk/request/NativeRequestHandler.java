/*
 * Decides whether an ad request can be served as native and, if so, attaches a JSON native request
 * body to the URL request built by the parent handler. appendNativeRequest turns the caller's
 * asset modes and limits into a NativeAdRequest covering title, main image, icon, video,
 * description and call-to-action text, then serializes it with NativeRequestBuilder. It returns
 * null, abandoning the request, when serialization throws or when video without images is wanted
 * but native video is disabled. Native requests are not preloadable.
 */
package com.fyber.inneractive.sdk.request;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.UnitConfig;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdRequestWithNative;
import com.fyber.inneractive.sdk.external.InneractiveAdRequestWithNative.NativeAssetMode;
import com.fyber.inneractive.sdk.nativead.model.DataAsset;
import com.fyber.inneractive.sdk.nativead.model.ImageAsset;
import com.fyber.inneractive.sdk.nativead.model.NativeAdRequest;
import com.fyber.inneractive.sdk.nativead.model.TitleAsset;
import com.fyber.inneractive.sdk.nativead.model.VideoAsset;
import com.fyber.inneractive.sdk.nativead.model.types.AdPlacement;
import com.fyber.inneractive.sdk.nativead.model.types.DataAssetType;
import com.fyber.inneractive.sdk.nativead.model.types.ImageAssetType;
import com.fyber.inneractive.sdk.nativead.request.NativeRequestBuilder;
import com.fyber.inneractive.sdk.util.IAlog;

public final class NativeRequestHandler extends AdRequestHandler {

	@Override
	public final boolean canHandle(InneractiveAdRequest adRequest) {
		// Compares exact classes, so subclasses of InneractiveAdRequestWithNative are rejected as
		// well.
		if (!adRequest.getClass().equals(InneractiveAdRequestWithNative.class))
			return false;

		UnitConfig unitConfig = adRequest.getSelectedUnitConfig();

		boolean nativeAvailable = unitConfig != null
				&& unitConfig.getNative() != null;

		// The spot-level check runs only when no unit config is selected; a selected config
		// without native settings yields false.
		boolean defaultAvailable = unitConfig == null ? IAConfigManager.supportsNative(adRequest.getSpotId()) : false;
		
		return nativeAvailable || defaultAvailable;
	}

	@Override
	public final RequestInfo appendNativeRequest(InneractiveAdRequest adRequest) {

		// The parent builds the base request info; a null result skips all native work and is
		// returned unchanged.
		RequestInfo urlRequest = super.appendNativeRequest(adRequest);

		if (urlRequest != null) {

			InneractiveAdRequestWithNative nativeAdRequest = (InneractiveAdRequestWithNative) adRequest;
			NativeAdRequest requestPayload = new NativeAdRequest();
			requestPayload.placement = AdPlacement.NEWS_FEED; // we use news feed
			requestPayload.placementCount = 1; // we request only 1 ad
			requestPayload.sequence = 0;

			// Title
			NativeAssetMode titleRequestMode = nativeAdRequest.getTitleAssetMode();
			// A null mode and NOT_AVAILABLE both omit the title; REQUIRED marks it required, and
			// any other mode makes it optional.
			if (titleRequestMode != null) {
				if (!titleRequestMode.equals(NativeAssetMode.NOT_AVAILABLE)) {
					requestPayload.addAsset(new TitleAsset(
							titleRequestMode.equals(NativeAssetMode.REQUIRED),
							nativeAdRequest.getMaxTitleLength()));
				}
			}

			// Main image
			if (nativeAdRequest.supportsImage()) {
				// The main image is required only when video cannot stand in for it; e.g. if image
				// and video are both supported, neither is marked required.
				boolean required = !nativeAdRequest.supportsVideo();

				ImageAsset mainImg = new ImageAsset(required).setMinWidth(
						nativeAdRequest.getMainAssetMinWidth()).setMinHeight(
						nativeAdRequest.getMainAssetMinHeight());
				mainImg.imageType = ImageAssetType.LARGE_MAIN;
				requestPayload.addAsset(mainImg);
			}

			// Icon
			NativeAssetMode iconRequestMode = nativeAdRequest.getIconAssetMode();
			if (iconRequestMode != null) {
				if (!iconRequestMode.equals(NativeAssetMode.NOT_AVAILABLE)) {
					ImageAsset iconImg = new ImageAsset(
							iconRequestMode.equals(NativeAssetMode.REQUIRED)).setMinWidth(
							nativeAdRequest.getIconMinWidth()).setMinHeight(
							nativeAdRequest.getIconMinHeight());
					iconImg.imageType = ImageAssetType.ICON;
					requestPayload.addAsset(iconImg);
				}
			}

			// Add video assets
			if (nativeAdRequest.supportsVideo()) {
				// Falls back to 5000 when no unit config or no video config is selected; the value
				// is used only when native video is enabled.
				int maxBitrate = (nativeAdRequest.getSelectedUnitConfig() == null ||
						nativeAdRequest.getSelectedUnitConfig().getVideo() == null) ?
						5000 :
						nativeAdRequest.getSelectedUnitConfig().getVideo().getMaxBitrate();

				if (IAConfigManager.isNativeVideoEnabled()) {
					// The video is required only without image support; e.g. image false and video
					// true makes the video required.
					VideoAsset vidAsset = new VideoAsset(!nativeAdRequest.supportsImage());
					vidAsset.minDuration = nativeAdRequest.getVideoMinDuration();
					vidAsset.maxDuration = nativeAdRequest.getVideoMaxDuration();
					vidAsset.maxBitrate = maxBitrate;
					requestPayload.addAsset(vidAsset);
				} else {
					// without native video support only an image request can be made
					if (!nativeAdRequest.supportsImage() && !IAConfigManager.isNativeVideoEnabled()) {
						// The base request is discarded here; when images are supported, the
						// request instead proceeds without a video asset.
						return null;
					}
				}
			}

			// Description
			NativeAssetMode descriptionMode = nativeAdRequest.getDescriptionAssetMode();
			if (descriptionMode != null) {
				if (!descriptionMode.equals(NativeAssetMode.NOT_AVAILABLE)) {
					// Required only in REQUIRED mode; setLength caps the text at
					// getMaxDescriptionLength.
					DataAsset dataAsset = new DataAsset(
							descriptionMode.equals(NativeAssetMode.REQUIRED));
					dataAsset.dataType = DataAssetType.DESCRIPTION;
					requestPayload.addAsset(dataAsset.setLength(
							nativeAdRequest.getMaxDescriptionLength()));
				}
			}
			
			// Action text
			NativeAssetMode actionTextMode = nativeAdRequest.getActionAssetMode();
			if (actionTextMode != null) {
				if (!actionTextMode.equals(NativeAssetMode.NOT_AVAILABLE)) {
					// Follows the same pattern as the description, for call-to-action text with
					// its own length limit.
					DataAsset dataAsset = new DataAsset(
							actionTextMode.equals(NativeAssetMode.REQUIRED));
					dataAsset.dataType = DataAssetType.CTA_TEXT;
					requestPayload.addAsset(dataAsset.setLength(
							nativeAdRequest.getMaxActionTextLength()));
				}
			}
			
			// Put the payload in the Url request.
			String nativeRequest;
			// Any exception while building or serializing the payload is logged and makes the
			// whole result null.
			try {
				NativeRequestBuilder builder = new NativeRequestBuilder(requestPayload);
				nativeRequest = builder.createBody();
			} catch (Exception e) {
				IAlog.e("Failed creating native request JSon! " +
						"Did you forgot the add Gson to your project?");
				return null;
			}
			((UrlRequestInfo) urlRequest).nativeRequest = nativeRequest;

			// Logs the full JSON body at debug level.
			IAlog.debug("url creator - Including native request: " + nativeRequest);
		}

		return urlRequest;
	}

	@Override
	public final RequestInfo createRequestInfo() {
		// Each call creates a fresh UrlRequestInfo from the current request config;
		// appendNativeRequest casts the request info to UrlRequestInfo to store the native body.
		return new UrlRequestInfo(IAConfigManager.getRequestConfig());
	}

	@Override
	public final boolean isPreloadable() {
		// Native is not preloadable.
		return false;
	}
}
