package ads.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;

import com.soomla.traceback.FrameListener;
import com.soomla.traceback.LogUtils;
import com.soomla.traceback.ViewFilter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Inspects the view hierarchy of the current {@link android.app.Activity} for
 * views of a configured class. WebViews found inside them whose class name
 * starts with the configured package prefix are wrapped by
 * {@link WebViewWrapper} and stored in {@link #webViewTrackers}. When native
 * ads are configured, the matched views themselves are reported as displayed.
 * <p/>
 * Layout changes of attached views and of list view children trigger a new
 * scan.
 */
public final class ScrollEvent
		extends AbstractAdListener {

	public static long decodeKey = 8167872513900163967L;

	public ComponentHolder reflector;
	public ViewVisibilityListener viewAttachListener;
	public View.OnLayoutChangeListener layoutListener;

	public Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<View, View.OnLayoutChangeListener>();

	public Map<WebView, WebViewBase> webViewTrackers = new WeakHashMap<WebView, WebViewBase>();
	public Map<View, ScrollEvent> trackedViews = new WeakHashMap<View, ScrollEvent>();
	public Map<View, Object> viewStates;

	public Class targetClass;
	public AdConfig config = new AdConfig();

	public List<View> foundViews = new ArrayList<View>();

	public List<AbsListView> listViews = new ArrayList<AbsListView>();

	public boolean childListReady;
	public Field childListField;
	public ViewFilter viewFilter;
	public List<View> scanCandidates = new ArrayList<View>();

	public ScrollEvent(JSONObject config, ViewFilter viewFilter) {
		this.config = new AdConfig(config);
		this.viewFilter = viewFilter;
		reflector = new ComponentHolder();
		layoutListener = new View.OnLayoutChangeListener() {

			public static long decodeSeed = -1652967248011521606L;
			public static int decodeOffset;
			public static char decodeMask;

			// Decodes an obfuscated string from its data, key and seed parts.
			public static String decodeText(
					int offset, String stageA, String stageB, String stageC,
					char mask) {
				Object data = stageA, keys = stageB, nums = stageC;

				if (stageC != null)
					nums = stageC.toCharArray();
				char[] stage1 = (char[]) nums;
				if (stageB != null)
					keys = stageB.toCharArray();
				char[] stage2 = (char[]) keys;
				if (stageA != null) {
					data = stageA.toCharArray();
				}
				char[] stage3 = (char[]) data;
				char[] seed = (char[]) stage2.clone();
				char[] mask2 = (char[]) stage1.clone();
				seed[0] ^= (char) mask;
				mask2[2] += (char) offset;
				char[] result = new char[stage3.length];
				for (int idx = 0; idx < stage3.length; idx++) {
					CharMixer.mix(seed, mask2, idx);
					result[idx] = ((char) (stage3[idx] ^ seed[(idx + 3) % 4] ^ decodeSeed ^ decodeOffset ^ decodeMask));
				}

				return new String(result);
			}

			@Override
			public final void onLayoutChange(
					View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) {

				try {
					scheduleScan(v);
				} catch (Throwable e) {
					ErrorReporter.report(
							decodeText(31238088, "", "", "", (char) 0).intern(),
							decodeText(-1954782679, "", "", "", (char) 0).intern(),
							e, false);
				}
			}
		};

		viewAttachListener = new ViewVisibilityListener() {
			@Override
			public final void onViewAdded(View view) {
				view.addOnLayoutChangeListener(layoutListener);
				layoutListeners.put(view, layoutListener);
			}

			@Override
			public final void onViewRemoved(View view) {
				view.removeOnLayoutChangeListener(layoutListener);
				layoutListeners.remove(view);
			}
		};
		ViewHierarchyMonitor.getInstance().addListener(viewAttachListener);
	}

	public static Class getTargetClass(ScrollEvent ins) {
		return ins.targetClass;
	}

	public static AdConfig getConfig(ScrollEvent ins) {
		return ins.config;
	}

	public static Map getLayoutListeners(ScrollEvent ins) {
		return ins.layoutListeners;
	}

	public static List getFoundViews(ScrollEvent ins) {
		return ins.foundViews;
	}

	public static View.OnLayoutChangeListener getLayoutListener(
			ScrollEvent ins) {
		return ins.layoutListener;
	}

	public final void scheduleScan(final View view) {
		try {
			if ((targetClass == null ? 64 : 96) == 64) {
				targetClass = Class.forName(AdConfig.getClassName(config));
			}
			final Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
			if (activity == null) {
				return;
			}
			if ((!AdConfig.getClassNames(config).isEmpty() ? 0 : 100) != 100) {
				Activity viewCtx = ViewFinder.findActivity(view);
				if (viewCtx != null) {
					if (AdConfig.getClassNames(config).contains(viewCtx.getClass().
							getName()))
						return;
				}
			}

			BackgroundRunner
					.postToMain(new ScanTask(this, activity, view));
		} catch (Throwable e) {
			LogUtils.LogError(
					decryptString("").intern(),
					decryptString("").intern()
							+
							AdConfig.getClassName(config)
							+
							decryptString("").intern()
							+
							e.getLocalizedMessage());
		}

	}

	public static void wrapListViews(
			ScrollEvent sEvt, Activity activity, View base, List targets) {
		sEvt.listViews.clear();
		if ((base != null ? 106 : 21) == 106) {
			Class target = AbsListView.class;

			ViewFinder.collectMatches(base, target, null, false, false, targets, sEvt.listViews);
		} else {
			ViewFinder.findInActivity(activity, AbsListView.class, false, targets, sEvt.listViews);
		}

		int k = 0;
		for (; k < sEvt.listViews.size(); ) {
			AbsListView lv = sEvt.listViews.get(k);
			try {
				Field scrollListenerField = MediaUtils.getAbsListField();

				AbsListView.OnScrollListener scrollListener =
						(AbsListView.OnScrollListener) scrollListenerField.
								get(lv);

				ScrollListenerWrapper wrapper = null;

				if ((!(scrollListener instanceof ScrollListenerWrapper)
						? 110
						: 24) == 24) {
					wrapper = (ScrollListenerWrapper) scrollListener;
				} else {
					wrapper = new ScrollListenerWrapper(lv,
					                                    scrollListener,
					                                    sEvt.reflector);
					scrollListenerField.set(lv, wrapper);
				}

				wrapper.addTracker(sEvt);

			} catch (Throwable e) {
				// list views whose scroll listener can't be replaced are skipped
			}
			k += 1;
		}
	}

	@Override
	public final String keyOf(Object information) {
		return null;
	}

	public final void updateConfig(JSONObject config, ViewFilter viewFilter) {
		this.config = new AdConfig(config);
		this.viewFilter = viewFilter;
	}

	public final void stop() {
		ViewHierarchyMonitor.getInstance().removeListener(viewAttachListener);
		Set set = new HashSet<View>(layoutListeners.keySet());
		layoutListeners.clear();
		Iterator viewIterator = set.iterator();
		for (; viewIterator.hasNext(); )
			((View) viewIterator.next()).removeOnLayoutChangeListener(layoutListener);
	}

	public static void scanViews(
			ScrollEvent sEvt, Activity activity, View viewArg, List layoutIds) {
		sEvt.scanCandidates.clear();
		Class primary = ReflectionHelper2.loadPrimaryClass();
		if ((viewArg != null ? 6 : 110) == 6) {
			ViewFinder.collectMatches(viewArg, primary, null, false, false, layoutIds, sEvt.scanCandidates);
		} else {
			ViewFinder.findInActivity(activity, primary, false, layoutIds, sEvt.scanCandidates);
		}
		int i = 0;
		for (; i < sEvt.scanCandidates.size(); ) {
			View current = sEvt.scanCandidates.get(i);
			try {
				if ((sEvt.childListField != null ? 20 : 21) == 21) {
					findChildListField(sEvt);
				}
				if (sEvt.childListField == null) {
					ErrorReporter.logWithCause(
							decryptString("").intern(),
							decryptString("").intern(),
							decryptString("").intern(), null);
				} else {
					List child = (List) sEvt.childListField.get(current);
					if ((!(child instanceof FilteredViewList) ? 19 : 68) != 68) {
						FilteredViewList filteredList = sEvt.new FilteredViewList(
								child);
						sEvt.childListField.set(current, filteredList);
					}
				}
			} catch (Throwable injectError) {
				ErrorReporter.report(
						decryptString("").intern(),
						decryptString("").intern(),
						injectError, false);
			}
			ReflectionHelper2.ScrollCallback callback = (ReflectionHelper2
					.ScrollCallback) sEvt.
					viewStates
					.get(current);
			if (callback == null) {
				callback = ReflectionHelper2.createListener();
				ReflectionHelper2
						.invokeSetter(current, callback);
				sEvt.viewStates.put(current, callback);
			}
			callback.onScroll(sEvt);
			i += 1;
		}
	}

	public static boolean initChildField(ScrollEvent ins) {
		if ((ins.viewStates == null) ? false : true) {
			if (((!ins.childListReady) ? 28 : 110) == 28) {
				return false;
			}
			return true;
		}
		ins.viewStates =
				new WeakHashMap<View, Object>();
		Class adapterClass = ReflectionHelper2.loadPrimaryClass();

		if (((adapterClass != null) ? 63 : 61) != 61) {
			ins.childListReady = true;
			LogUtils.LogDebug(
					decryptString("").intern(),
					decryptString("").intern());
		} else {
			ins.childListReady = false;
			LogUtils.LogDebug(
					decryptString("").intern(),
					decryptString("").intern());
		}

		if (!ins.childListReady) {
			return false;
		}
		return true;
	}

	public static void collectViews(
			Activity activity, View target, Class type, boolean deep, List parents,
			List container) {
		if (((target != null) ? 24 : 112) == 112) {
			ViewFinder.findInActivity(activity, type, deep, parents, container);
		} else {
			ViewFinder.collectMatches(target, type, null, false, deep, parents, container);
		}
	}

	public static void trackAds(ScrollEvent ins, List sources) {
		int idx = 0;
		for (; idx < sources.size(); ) {
			View target = (View) sources.get(idx);
			boolean filterMatch = true;
			if ((ins.viewFilter != null ? 63 : 42) == 63) {
				if (!ins.viewFilter.shouldKeep(target))
					filterMatch = false;
			}
			if (filterMatch) {
				if (AdConfig.isUseNativeAds(ins.config)) {
					ScrollEvent tracker = ins.trackedViews.get(target);
					if (tracker == null) {
						ins.trackedViews.put(target, ins);
						ins.onAdDisplayed(new JSONObject(), target, null);
					} else if (AdConfig.isReportExtra(ins.config))
						ins.onAdDisplayed(new JSONObject(), target, null);
				} else {
					List result = new ArrayList<WebView>();
					ViewFinder.findInView(target, WebView.class, false, AdConfig.isSearchChildren(ins.config),
					                       AdConfig.getTargetIds(ins
							                       .config),
					                       result);
					if ((target instanceof WebView) ? true : false) {
						result.add((WebView) target);
					}

					Iterator iterator = result.iterator();
					for (; iterator.hasNext(); ) {
						WebView webView = (WebView) iterator.next();
						if (ins.trackedViews.get(webView) != null)
							continue;

						if (!webView.getClass().getName().
								startsWith(AdConfig
										           .
										           getPackagePrefix(ins.
												                            config)))
							continue;
						WebViewWrapper wrapper =
								new WebViewWrapper();
						ins.webViewTrackers.put(webView, wrapper);
						wrapper
								.initialize(AdConfig.getSelector(ins.config),
								         (TextUtils
										          .isEmpty(AdConfig.
												                           getValueList(
														                           ins.
														                                   config))
										          ?
										          null :
										          Arrays.asList(AdConfig.getValueList
												                                (ins.
														                                 config).
												                                split(
														                                decryptString(
																                                "").intern()))),
								         AdConfig.isAutoDisplay(ins.config),
								         AdConfig.isTrackClicks(ins.config),
								         AdConfig.isScanEnabled(ins.config));

						wrapper.setDelegate(new AdListenerBridge(ins));
						wrapper.attachView(webView);
						wrapper.setId(Integer.toHexString(webView.hashCode()));
						ins.trackedViews.put(webView, ins);
					}
				}
			}

			idx += 1;
		}
	}

	// Decodes an obfuscated string; its first char is the key.
	public static String decryptString(String encrypted) {
		char[] cryptChars = encrypted.toCharArray();

		char cryptKey = cryptChars[0];
		char[] decrypted = new char[cryptChars.length - 1];
		int bits = 1;

		for (; bits < cryptChars.length; bits++) {
			decrypted[bits - 1] = ((char) (cryptChars[bits] ^ bits * cryptKey ^ decodeKey));
		}

		return new String(decrypted);
	}

	// Looks up the List field of the primary class whose element type is the secondary class.
	private static void findChildListField(ScrollEvent ins) {
		Class primary = ReflectionHelper2.loadPrimaryClass();
		if (primary == null) {
			return;
		}
		Class secondary = ReflectionHelper2.loadSecondaryClass();
		int k = 0;
		for (; true; ) {
			ins.childListField = ins.reflector.getPrimary().findFieldOfType(primary, List.class, k, true, 0, 0, false, 0);

			if ((ins.childListField != null &&
					(ins.childListField.getGenericType() instanceof ParameterizedType) &&
					((ParameterizedType) ins.childListField.getGenericType()).getActualTypeArguments()[0].equals(
							secondary)) || (ins.childListField == null ? 94 : 56) != 56)
				break;
			k++;
		}
	}

	public static final class ChildViewWatcher {
		public Map<ScrollEvent, Object> adTrackers = new WeakHashMap<ScrollEvent, Object>();
		public Map<View, Boolean> watchedChildren = new WeakHashMap<View, Boolean>();

		public final void watchChildren(ViewGroup observedGroup) {
			int i = 0;
			for (; i < observedGroup.getChildCount(); ) {
				boolean newToTrack = (watchedChildren.containsKey(observedGroup.getChildAt(i)) ? 63 : 8) != 63;
				if (newToTrack) {
					watchedChildren.put(observedGroup.getChildAt(i), Boolean.TRUE);
				}
				if (newToTrack) {
					observedGroup.getChildAt(i).addOnLayoutChangeListener(new ChildLayoutListener(this));
					notifyTrackers(observedGroup.getChildAt(i));
				}
				i += 1;
			}
		}

		public final void notifyTrackers(View displayedView) {
			Iterator iterator = new HashSet<ScrollEvent>(adTrackers.keySet()).iterator();
			for (; iterator.hasNext(); ) {
				((ScrollEvent) iterator.next()).scheduleScan(displayedView);
			}
		}

		public final void addTracker(ScrollEvent tracker) {
			adTrackers.put(tracker, null);
		}
	}

	/**
	 * List that keeps its entries of the listener class when cleared.
	 */
	public final class FilteredViewList
			extends ArrayList {

		public FilteredViewList(Collection c) {
			if (c != null) {
				addAll(c);
			}
		}

		@Override
		public final void clear() {
			List internalEntries = new ArrayList();
			for (Object entry : this) {
				if (ReflectionHelper2
				        .resolveListenerClass().isInstance(entry)) {
					internalEntries.add(entry);
				}
			}
			super.clear();
			addAll(internalEntries);
		}
	}

	public static final class ScrollListenerWrapper
			implements View.OnLayoutChangeListener, AbsListView.OnScrollListener {

		public static char[] keyTable22 = new char[]{};
		public static char keyShift43 = 6;

		public Map<ScrollEvent, Object> trackers;
		public Map<View, Boolean> seenChildren;
		public WeakReference<AbsListView> listRef;
		public AbsListView.OnScrollListener delegate;
		public ComponentHolder reflector;

		public ScrollListenerWrapper(
				AbsListView targetList, AbsListView.OnScrollListener originalListener,
				ComponentHolder aHolder) {
			trackers = new WeakHashMap<ScrollEvent, Object>();
			seenChildren = new WeakHashMap<View, Boolean>();
			listRef = new WeakReference<AbsListView>(targetList);
			delegate = originalListener;
			reflector = aHolder;

			FrameListenerRegistry.getInstance().addListener(new FrameListener() {
				@Override
				public final void onFrameChanged() {
					AbsListView currentList = listRef.get();
					if (currentList == null || (currentList.getParent() == null ? true : false)) {
						FrameListenerRegistry.getInstance().removeListener(this);
					} else {
						AbsListView.OnScrollListener activeListener =
								FieldCollector.getScrollListener(
										currentList);

						if (activeListener != ScrollListenerWrapper.this) {
							if (activeListener instanceof ScrollListenerWrapper) {
								ScrollListenerWrapper nestedWrapper = (ScrollListenerWrapper) activeListener;
								activeListener = nestedWrapper.delegate;
								trackers.putAll(nestedWrapper.trackers);
							}
							delegate = activeListener;
							currentList.setOnScrollListener(ScrollListenerWrapper.this);
						}
					}
				}
			});
		}

		@Override
		public final void onLayoutChange(
				View view, int left, int top, int right, int bottom, int oldLeft,
				int oldTop, int oldRight, int oldBottom) {

			try {
				notifyTrackers(view);
			} catch (Throwable e) {
				ErrorReporter.report(
						decryptPair(21, "", (byte) 56).intern(),
						decryptPair(23, "", (byte) 72).intern(),
						e, false);
			}
		}

		@Override
		public final void onScroll(
				AbsListView listView, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
			try {
				int childPos = 0;
				for (; childPos < listView.getChildCount(); ) {
					boolean firstEncounter = (!seenChildren.containsKey(listView.getChildAt(childPos)) ? 123 : 58) != 58;
					if (firstEncounter) {
						seenChildren.put(listView.getChildAt(childPos), Boolean.TRUE);
					}

					if ((firstEncounter ? 58 : 35) == 58) {
						listView.getChildAt(childPos).addOnLayoutChangeListener(this);
						notifyTrackers(listView.getChildAt(childPos));
					}
					childPos += 1;
				}
			} catch (Throwable readError) {
				ErrorReporter.report(
						decryptPair(21, "", (byte) 56).intern(),
						decryptPair(17, "", (byte) 62).intern(),
						readError, false);
			}

			if ((delegate != null ? 115 : 39) == 115) {
				delegate.onScroll(listView, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		}

		@Override
		public final void onScrollStateChanged(
				AbsListView view,
				int	scrollState) {
			if ((delegate != null ? 26 : 15) == 26)
				delegate.onScrollStateChanged(view, scrollState);
		}

		public final void notifyTrackers(View view) {
			Iterator iterator = new HashSet<ScrollEvent>(trackers.keySet()).iterator();
			for (; iterator.hasNext(); )
				((ScrollEvent) iterator.next()).scheduleScan(view);
		}

		public final void addTracker(ScrollEvent tracker) {
			trackers.put(tracker, null);
		}

		// Decodes an obfuscated string pair-wise through the key table.
		public static String decryptPair(int length, String payload, byte seed) {

			char[] encoded;
			int i;
			encoded = payload != null ? payload.toCharArray() : null;

			char[] decoded = new char[length];

			if (length % 2 != 0) {
				length--;
				decoded[length] = ((char) (encoded[length] - seed));
			}
			if (length <= 1) {
				return new String(decoded);
			}
			for (i = 0; i < length; ) {
				char char1 = encoded[i];
				char char2 = encoded[i + 1];

				if (char1 == char2) {
					decoded[(i + 0)] = ((char) (char1 - seed));
					decoded[(i + 1)] = ((char) (char2 - seed));
				} else {
					int high1 = IntMath.row(char1, keyShift43);
					int low1 = IntMath.column(char1, keyShift43);
					int high2 = IntMath.row(char2, keyShift43);
					int low2 = IntMath.column(char2, keyShift43);

					if (low1 == low2) {
						int col1 = IntMath.advance(high1, keyShift43);
						int col2 = IntMath.advance(high2, keyShift43);

						int mapped1 = IntMath.index(col1, low1, keyShift43);

						int mapped2 = IntMath.index(col2, low2, keyShift43);

						decoded[(i + 0)] = keyTable22[mapped1];
						decoded[(i + 1)] = keyTable22[mapped2];
					} else {
						if (high1 == high2) {
							int row1 = IntMath.advance(low1, keyShift43);
							int row2 = IntMath.advance(low2, keyShift43);

							int mapped1 = IntMath.index(high1, row1, keyShift43);

							int mapped2 = IntMath.index(high2, row2, keyShift43);

							decoded[(i + 0)] = keyTable22[mapped1];
							decoded[(i + 1)] = keyTable22[mapped2];
						} else {
							int code1 = IntMath.index(high1, low2, keyShift43);

							int code2 = IntMath.index(high2, low1, keyShift43);

							decoded[(i + 0)] = keyTable22[code1];
							decoded[(i + 1)] = keyTable22[code2];
						}
					}
				}
				i += 2;
			}
			return new String(decoded);
		}
	}

	public static final class AdConfig {

		public static char[] keyChars95 = new char[]{};
		public static long keySeed28 = -818941246378310733L;

		public String className;
		public String packagePrefix;
		public String selector;
		public boolean scanEnabled;
		public boolean autoDisplay;
		public String valueList;
		public boolean useNativeAds;
		public boolean reportExtra;
		public boolean searchChildren;
		public boolean trackClicks;
		public boolean runAsync;
		public List<Integer> targetIds = new ArrayList<Integer>();
		public List<String> classNames = new ArrayList<String>();

		public AdConfig() {
		}

		public static String getClassName(AdConfig myConfig) {
			return myConfig.className;
		}

		public static boolean isUseNativeAds(AdConfig myConfig) {
			return myConfig.useNativeAds;
		}

		public static boolean isReportExtra(AdConfig myConfig) {
			return myConfig.reportExtra;
		}

		public static boolean isRunAsync(AdConfig myConfig) {
			return myConfig.runAsync;
		}

		public static List getTargetIds(AdConfig adCfg) {
			return adCfg.targetIds;
		}

		public static String getValueList(AdConfig adCfg) {
			return adCfg.valueList;
		}

		public static boolean isTrackClicks(AdConfig adCfg) {
			return adCfg.trackClicks;
		}

		public static String getPackagePrefix(AdConfig adCfg) {
			return adCfg.packagePrefix;
		}

		public static String getSelector(AdConfig adCfg) {
			return (adCfg.selector);
		}

		public static boolean isScanEnabled(AdConfig adCfg) {
			return adCfg.scanEnabled;
		}

		public static boolean isAutoDisplay(AdConfig adCfg) {
			return adCfg.autoDisplay;
		}

		public static List getClassNames(AdConfig adCfg) {
			return (adCfg.classNames);
		}

		public static boolean isSearchChildren(AdConfig adCfg) {
			boolean result;
			result = adCfg.searchChildren;
			return result;
		}

		// Decodes an obfuscated JSON key from the key table.
		public static String decodeChars(int offset, int length, char mask) {

			char[] cleaned = new char[length];
			int idx = 0;
			for (; idx < length; ) {
				char code = keyChars95[(offset + idx)];
				cleaned[idx] = ((char) (code ^ idx * keySeed28 ^ mask));
				idx += 1;
			}

			return new String(cleaned);
		}

		public AdConfig(JSONObject json) {
			className =
					json.optString(decodeChars(0, 15, '\0').
							intern());
			packagePrefix =
					json.optString(decodeChars(15, 13, '\0').
							intern());
			selector =
					json.optString(decodeChars(28, 10, (char) 52888).
							intern());
			scanEnabled =
					json.optBoolean(decodeChars(38, 16, '\0').
							intern());
			json.optBoolean(decodeChars(54, 18, (char) 13794).
					intern());

			valueList =
					json.optString(decodeChars(72, 9, (char) 39394).
							intern());
			useNativeAds =
					json.optBoolean(decodeChars(81, 10, '\0').
							intern());
			reportExtra =
					json.optBoolean(decodeChars(91, 18, '\0').
							intern());
			searchChildren =
					json.optBoolean(decodeChars(109, 9, (char) 33145).
							intern());
			autoDisplay =
					json.optBoolean(decodeChars(118, 13, '\0').
							intern(), true);

			trackClicks =
					json.optBoolean(decodeChars(131, 27, (char) 58582).
							intern());
			runAsync =
					json.optBoolean(decodeChars(158, 24, '\0').
							intern(), true);
			List<Integer> ids =
					JsonHelper.
							toList(json.optJSONArray(decodeChars(182, 7, '\0').
									intern()));
			if (ids != null)
				targetIds = ids;
			List<String> names =
					JsonHelper.
							toList(json.optJSONArray(decodeChars(189, 18, (char) 47268).
									intern()));
			if (names != null) {
				classNames = names;

			}
		}
	}
}
