/*
 * Turns layout resource ids and root-view tags into the matching binding objects for the data
 * binding runtime. A static table maps each R.layout id to a local index from 1 to 31.
 * getDataBinder switches on that index, checks that the root view's tag is exactly "layout/<layout
 * name>_0", and builds the binding class for that layout, throwing if the tag is null or
 * different. getLayoutId does the reverse lookup from tag to resource id, convertBrIdToString maps
 * binding variable ids to their names, and collectDependencies returns the base adapters library's
 * mapper as the one dependency.
 */
package cn.elnenia.bluetoothtool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.databinding.BenefitPkgActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.BenefitPkgItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.BleCharacteristicItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.BleConnDebugActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.BleSendFileActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.BleServiceItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.ConnectionFragmentBindingImpl;
import cn.elnenia.bluetoothtool.databinding.ConnectionRecordItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.CustomKeyGroupItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.CustomKeyItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.CustomKeysActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.FeedbackActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.FeedbackEntryItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.FeedbackItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.FeedbackRecordsActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.HistoryLogActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.MainActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.MessageFragmentBindingImpl;
import cn.elnenia.bluetoothtool.databinding.MessageItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.MineFragmentBindingImpl;
import cn.elnenia.bluetoothtool.databinding.OpenVipActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.PayMethodItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.ScanDeviceItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.SearchBleDeviceActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.SearchSppDeviceActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.SplashActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.SppConnDebugActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.SppSendFileActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.VipGoodsItemBindingImpl;
import cn.elnenia.bluetoothtool.databinding.WriteHistoryActivityBindingImpl;
import cn.elnenia.bluetoothtool.databinding.WriteHistoryItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup reads static tables that are filled once, when their class initializes; instances
 * hold no fields of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indices run densely from 1, never 0, because SparseIntArray.get returns 0 for a
   * missing key, so 0 has to mean "not one of these layouts".
   */
  private static final int LAYOUT_BENEFITPKGACTIVITY = 1;

  private static final int LAYOUT_BENEFITPKGITEM = 2;

  private static final int LAYOUT_BLECHARACTERISTICITEM = 3;

  private static final int LAYOUT_BLECONNDEBUGACTIVITY = 4;

  private static final int LAYOUT_BLESENDFILEACTIVITY = 5;

  private static final int LAYOUT_BLESERVICEITEM = 6;

  private static final int LAYOUT_CONNECTIONFRAGMENT = 7;

  private static final int LAYOUT_CONNECTIONRECORDITEM = 8;

  private static final int LAYOUT_CUSTOMKEYGROUPITEM = 9;

  private static final int LAYOUT_CUSTOMKEYITEM = 10;

  private static final int LAYOUT_CUSTOMKEYSACTIVITY = 11;

  private static final int LAYOUT_FEEDBACKACTIVITY = 12;

  private static final int LAYOUT_FEEDBACKENTRYITEM = 13;

  private static final int LAYOUT_FEEDBACKITEM = 14;

  private static final int LAYOUT_FEEDBACKRECORDSACTIVITY = 15;

  private static final int LAYOUT_HISTORYLOGACTIVITY = 16;

  private static final int LAYOUT_MAINACTIVITY = 17;

  private static final int LAYOUT_MESSAGEFRAGMENT = 18;

  private static final int LAYOUT_MESSAGEITEM = 19;

  private static final int LAYOUT_MINEFRAGMENT = 20;

  private static final int LAYOUT_OPENVIPACTIVITY = 21;

  private static final int LAYOUT_PAYMETHODITEM = 22;

  private static final int LAYOUT_SCANDEVICEITEM = 23;

  private static final int LAYOUT_SEARCHBLEDEVICEACTIVITY = 24;

  private static final int LAYOUT_SEARCHSPPDEVICEACTIVITY = 25;

  private static final int LAYOUT_SPLASHACTIVITY = 26;

  private static final int LAYOUT_SPPCONNDEBUGACTIVITY = 27;

  private static final int LAYOUT_SPPSENDFILEACTIVITY = 28;

  private static final int LAYOUT_VIPGOODSITEM = 29;

  private static final int LAYOUT_WRITEHISTORYACTIVITY = 30;

  /**
   * 31 is the highest index, and it matches the count of layouts in the lookup table, the switch
   * and LayoutTagMap.
   */
  private static final int LAYOUT_WRITEHISTORYITEM = 31;

  /**
   * Keyed by the R.layout resource id and valued by the local index; the initial capacity of 31
   * equals the number of puts, so the array need not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // To add a layout, it needs a new constant, a put here, a case in the switch below and a tag
    // entry in LayoutTagMap; without the put, getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefit_pkg_activity, LAYOUT_BENEFITPKGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefit_pkg_item, LAYOUT_BENEFITPKGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ble_characteristic_item, LAYOUT_BLECHARACTERISTICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ble_conn_debug_activity, LAYOUT_BLECONNDEBUGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ble_send_file_activity, LAYOUT_BLESENDFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ble_service_item, LAYOUT_BLESERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_fragment, LAYOUT_CONNECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_record_item, LAYOUT_CONNECTIONRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_key_group_item, LAYOUT_CUSTOMKEYGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_key_item, LAYOUT_CUSTOMKEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_keys_activity, LAYOUT_CUSTOMKEYSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_entry_item, LAYOUT_FEEDBACKENTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_item, LAYOUT_FEEDBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_records_activity, LAYOUT_FEEDBACKRECORDSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_log_activity, LAYOUT_HISTORYLOGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item, LAYOUT_MESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_vip_activity, LAYOUT_OPENVIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_method_item, LAYOUT_PAYMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_device_item, LAYOUT_SCANDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_ble_device_activity, LAYOUT_SEARCHBLEDEVICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_spp_device_activity, LAYOUT_SEARCHSPPDEVICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spp_conn_debug_activity, LAYOUT_SPPCONNDEBUGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spp_send_file_activity, LAYOUT_SPPSENDFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_goods_item, LAYOUT_VIPGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.write_history_activity, LAYOUT_WRITEHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.write_history_item, LAYOUT_WRITEHISTORYITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table this yields 0, the if is skipped and the method returns
    // null, so another mapper can handle that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which processed layout the view was inflated from, in the form
      // "layout/<name>_0".
      final Object tag = view.getTag();
      // A view with no tag fails fast with a RuntimeException instead of falling through to null,
      // which keeps it apart from the invalid-tag case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index the lookup can produce (1 to 31) has a case, and each case either returns a
      // binding or throws, so no mapped id gets past this switch.
      switch(localizedLayoutId) {
        // Trace: a layoutId of R.layout.benefit_pkg_activity maps to 1, the tag must equal
        // "layout/benefit_pkg_activity_0", and a BenefitPkgActivityBindingImpl is built over the
        // view.
        case  LAYOUT_BENEFITPKGACTIVITY: {
          // equals is called on the literal, so a tag of any type can be compared without a cast;
          // a non-String tag just fails to match.
          if ("layout/benefit_pkg_activity_0".equals(tag)) {
            return new BenefitPkgActivityBindingImpl(component, view);
          }
          // A wrong tag throws IllegalArgumentException with the received tag in the message,
          // which is a different type from the exception thrown for a null tag.
          throw new IllegalArgumentException("The tag for benefit_pkg_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BENEFITPKGITEM: {
          if ("layout/benefit_pkg_item_0".equals(tag)) {
            return new BenefitPkgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for benefit_pkg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BLECHARACTERISTICITEM: {
          if ("layout/ble_characteristic_item_0".equals(tag)) {
            return new BleCharacteristicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ble_characteristic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BLECONNDEBUGACTIVITY: {
          if ("layout/ble_conn_debug_activity_0".equals(tag)) {
            return new BleConnDebugActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ble_conn_debug_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BLESENDFILEACTIVITY: {
          if ("layout/ble_send_file_activity_0".equals(tag)) {
            return new BleSendFileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ble_send_file_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BLESERVICEITEM: {
          if ("layout/ble_service_item_0".equals(tag)) {
            return new BleServiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ble_service_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTIONFRAGMENT: {
          if ("layout/connection_fragment_0".equals(tag)) {
            return new ConnectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTIONRECORDITEM: {
          if ("layout/connection_record_item_0".equals(tag)) {
            return new ConnectionRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connection_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMKEYGROUPITEM: {
          if ("layout/custom_key_group_item_0".equals(tag)) {
            return new CustomKeyGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_key_group_item is invalid. Received: " + tag);
        }
        // Each case accepts only the tag ending in "_0" for its own layout; a tag from a different
        // layout is rejected even when that layout is also mapped.
        case  LAYOUT_CUSTOMKEYITEM: {
          if ("layout/custom_key_item_0".equals(tag)) {
            return new CustomKeyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_key_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMKEYSACTIVITY: {
          if ("layout/custom_keys_activity_0".equals(tag)) {
            return new CustomKeysActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_keys_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKACTIVITY: {
          if ("layout/feedback_activity_0".equals(tag)) {
            return new FeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKENTRYITEM: {
          if ("layout/feedback_entry_item_0".equals(tag)) {
            return new FeedbackEntryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_entry_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKITEM: {
          if ("layout/feedback_item_0".equals(tag)) {
            return new FeedbackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKRECORDSACTIVITY: {
          if ("layout/feedback_records_activity_0".equals(tag)) {
            return new FeedbackRecordsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_records_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYLOGACTIVITY: {
          if ("layout/history_log_activity_0".equals(tag)) {
            return new HistoryLogActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_log_activity is invalid. Received: " + tag);
        }
        // Same pattern as the cases above: the tag is checked against one fixed string, then the
        // binding is built from the component and the view.
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENT: {
          if ("layout/message_fragment_0".equals(tag)) {
            return new MessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEM: {
          if ("layout/message_item_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENVIPACTIVITY: {
          if ("layout/open_vip_activity_0".equals(tag)) {
            return new OpenVipActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_vip_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMETHODITEM: {
          if ("layout/pay_method_item_0".equals(tag)) {
            return new PayMethodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_method_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANDEVICEITEM: {
          if ("layout/scan_device_item_0".equals(tag)) {
            return new ScanDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_device_item is invalid. Received: " + tag);
        }
        // The BLE and SPP device search screens are separate layouts with separate binding
        // classes, each with its own tag string.
        case  LAYOUT_SEARCHBLEDEVICEACTIVITY: {
          if ("layout/search_ble_device_activity_0".equals(tag)) {
            return new SearchBleDeviceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_ble_device_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSPPDEVICEACTIVITY: {
          if ("layout/search_spp_device_activity_0".equals(tag)) {
            return new SearchSppDeviceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_spp_device_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPPCONNDEBUGACTIVITY: {
          if ("layout/spp_conn_debug_activity_0".equals(tag)) {
            return new SppConnDebugActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spp_conn_debug_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPPSENDFILEACTIVITY: {
          if ("layout/spp_send_file_activity_0".equals(tag)) {
            return new SppSendFileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spp_send_file_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPGOODSITEM: {
          if ("layout/vip_goods_item_0".equals(tag)) {
            return new VipGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WRITEHISTORYACTIVITY: {
          if ("layout/write_history_activity_0".equals(tag)) {
            return new WriteHistoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for write_history_activity is invalid. Received: " + tag);
        }
        // Last case; it pairs with the LAYOUT_WRITEHISTORYITEM constant and the write_history_item
        // entry in both tables.
        case  LAYOUT_WRITEHISTORYITEM: {
          if ("layout/write_history_item_0".equals(tag)) {
            return new WriteHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for write_history_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table, because every mapped index
    // either returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views; a null or empty array returns null
   * before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, so an unmapped id returns null without
    // looking at any tags.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a mapped id this method only checks that the first view
      // has a tag, throwing if it does not, and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly one element, the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name is the same as this class's; a new instance is
    // created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id outside 0 to 10 gives null. For
    // example, convertBrIdToString(10) returns "viewModel".
    String tmpVal = BrIdNames.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag; 0 is Android's null resource id, so
    // callers can treat it as "not found".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly for an unknown tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class, so its table is built on first use, when convertBrIdToString first
   * touches sKeys, not when the mapper class loads.
   */
  private static class BrIdNames {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0, "_all", is the data binding id that stands for all properties at once; the others
      // name binding variables used in the layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "appName");
      sKeys.put(2, "checked");
      sKeys.put(3, "device");
      sKeys.put(4, "group");
      sKeys.put(5, "hasValue");
      sKeys.put(6, "item");
      sKeys.put(7, "lastItem");
      sKeys.put(8, "message");
      sKeys.put(9, "position");
      // The ids follow the alphabetical order of the names, with "_all" first, so a name's place
      // in that order gives its id.
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: it maps each accepted tag string to its
   * R.layout id, and it is also built lazily on first use.
   */
  private static class LayoutTagMap {
    /**
     * With the default load factor, a capacity of 31 gives a 32-slot table with a threshold of 24,
     * so the 31 puts resize it once to 64 slots.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is the same string the matching switch case accepts, so an id from
      // getLayoutId(tag) passed with that view to getDataBinder passes the tag check.
      sKeys.put("layout/benefit_pkg_activity_0", R.layout.benefit_pkg_activity);
      sKeys.put("layout/benefit_pkg_item_0", R.layout.benefit_pkg_item);
      sKeys.put("layout/ble_characteristic_item_0", R.layout.ble_characteristic_item);
      sKeys.put("layout/ble_conn_debug_activity_0", R.layout.ble_conn_debug_activity);
      sKeys.put("layout/ble_send_file_activity_0", R.layout.ble_send_file_activity);
      sKeys.put("layout/ble_service_item_0", R.layout.ble_service_item);
      sKeys.put("layout/connection_fragment_0", R.layout.connection_fragment);
      sKeys.put("layout/connection_record_item_0", R.layout.connection_record_item);
      sKeys.put("layout/custom_key_group_item_0", R.layout.custom_key_group_item);
      sKeys.put("layout/custom_key_item_0", R.layout.custom_key_item);
      sKeys.put("layout/custom_keys_activity_0", R.layout.custom_keys_activity);
      sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
      sKeys.put("layout/feedback_entry_item_0", R.layout.feedback_entry_item);
      sKeys.put("layout/feedback_item_0", R.layout.feedback_item);
      sKeys.put("layout/feedback_records_activity_0", R.layout.feedback_records_activity);
      sKeys.put("layout/history_log_activity_0", R.layout.history_log_activity);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/message_fragment_0", R.layout.message_fragment);
      sKeys.put("layout/message_item_0", R.layout.message_item);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/open_vip_activity_0", R.layout.open_vip_activity);
      sKeys.put("layout/pay_method_item_0", R.layout.pay_method_item);
      sKeys.put("layout/scan_device_item_0", R.layout.scan_device_item);
      sKeys.put("layout/search_ble_device_activity_0", R.layout.search_ble_device_activity);
      sKeys.put("layout/search_spp_device_activity_0", R.layout.search_spp_device_activity);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/spp_conn_debug_activity_0", R.layout.spp_conn_debug_activity);
      sKeys.put("layout/spp_send_file_activity_0", R.layout.spp_send_file_activity);
      sKeys.put("layout/vip_goods_item_0", R.layout.vip_goods_item);
      sKeys.put("layout/write_history_activity_0", R.layout.write_history_activity);
      // Last of the 31 entries, which matches LAYOUT_WRITEHISTORYITEM as the highest local index.
      sKeys.put("layout/write_history_item_0", R.layout.write_history_item);
    }
  }
}
