/*
 * Maps Android layout resource ids, and the string tags that data binding stores on the root views
 * of inflated layouts, to the binding classes for this module's 37 layouts. A static
 * SparseIntArray turns a resource id into a local id from 1 to 37. getDataBinder switches on that
 * local id, checks the root view's tag against the one expected string, and constructs the
 * matching binding from the given component and view. getLayoutId goes the other way, from tag to
 * resource id, and convertBrIdToString turns numeric binding ids into property names; both read
 * tables held in nested classes. collectDependencies returns two further mappers, one from the
 * base adapters library and one from the com.zalrevex.lib.base package. Every table is filled in a
 * static initializer, and the shown methods only read it afterwards.
 */
package com.zalrevex.code;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.databinding.ActivitySplashBindingImpl;
import com.zalrevex.code.databinding.FragmentAccountEditBindingImpl;
import com.zalrevex.code.databinding.FragmentAccountEditChkBindingImpl;
import com.zalrevex.code.databinding.FragmentAccountEditTextBindingImpl;
import com.zalrevex.code.databinding.FragmentAccountItemBindingImpl;
import com.zalrevex.code.databinding.FragmentAccountItemItemBindingImpl;
import com.zalrevex.code.databinding.FragmentAccountQueryDialogItemBindingImpl;
import com.zalrevex.code.databinding.FragmentBackBindingImpl;
import com.zalrevex.code.databinding.FragmentBannerBindingImpl;
import com.zalrevex.code.databinding.FragmentBaseContainerBindingImpl;
import com.zalrevex.code.databinding.FragmentEventBindingImpl;
import com.zalrevex.code.databinding.FragmentExchangeBindingImpl;
import com.zalrevex.code.databinding.FragmentExchangeScanBlueBindingImpl;
import com.zalrevex.code.databinding.FragmentExchangeScanBlueDoneBindingImpl;
import com.zalrevex.code.databinding.FragmentExchangeScanBlueItemBindingImpl;
import com.zalrevex.code.databinding.FragmentExchangeStateBindingImpl;
import com.zalrevex.code.databinding.FragmentFeedbackBindingImpl;
import com.zalrevex.code.databinding.FragmentFunctionBindingImpl;
import com.zalrevex.code.databinding.FragmentInfoBindingImpl;
import com.zalrevex.code.databinding.FragmentInitializeBindingImpl;
import com.zalrevex.code.databinding.FragmentItemChoiceItemBindingImpl;
import com.zalrevex.code.databinding.FragmentItemEditChkBindingImpl;
import com.zalrevex.code.databinding.FragmentItemEditTextBindingImpl;
import com.zalrevex.code.databinding.FragmentItemItemBindingImpl;
import com.zalrevex.code.databinding.FragmentItemTypeItemBindingImpl;
import com.zalrevex.code.databinding.FragmentNoteEditBindingImpl;
import com.zalrevex.code.databinding.FragmentNoteItemBindingImpl;
import com.zalrevex.code.databinding.FragmentPushBindingImpl;
import com.zalrevex.code.databinding.FragmentSetBindingImpl;
import com.zalrevex.code.databinding.FragmentTagEditBindingImpl;
import com.zalrevex.code.databinding.FragmentTagItemBindingImpl;
import com.zalrevex.code.databinding.FragmentVipBindingImpl;
import com.zalrevex.code.databinding.FragmentVipItemBindingImpl;
import com.zalrevex.code.databinding.FragmentVipOrderBindingImpl;
import com.zalrevex.code.databinding.FragmentVipOrderItemBindingImpl;
import com.zalrevex.code.databinding.FragmentWebBindingImpl;
import com.zalrevex.code.databinding.MainActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only static tables, so every instance answers every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 37, one per layout. They must stay distinct and above zero,
   * because a miss in INTERNAL_LAYOUT_ID_LOOKUP yields 0, and getDataBinder treats any value that
   * is not positive as an unknown layout. Adding a layout needs four changes: a new constant here,
   * a put in the static block below, a case in the single-view getDataBinder, and an entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_FRAGMENTACCOUNTEDIT = 2;

  private static final int LAYOUT_FRAGMENTACCOUNTEDITCHK = 3;

  private static final int LAYOUT_FRAGMENTACCOUNTEDITTEXT = 4;

  private static final int LAYOUT_FRAGMENTACCOUNTITEM = 5;

  private static final int LAYOUT_FRAGMENTACCOUNTITEMITEM = 6;

  private static final int LAYOUT_FRAGMENTACCOUNTQUERYDIALOGITEM = 7;

  private static final int LAYOUT_FRAGMENTBACK = 8;

  private static final int LAYOUT_FRAGMENTBANNER = 9;

  private static final int LAYOUT_FRAGMENTBASECONTAINER = 10;

  private static final int LAYOUT_FRAGMENTEVENT = 11;

  private static final int LAYOUT_FRAGMENTEXCHANGE = 12;

  private static final int LAYOUT_FRAGMENTEXCHANGESCANBLUE = 13;

  private static final int LAYOUT_FRAGMENTEXCHANGESCANBLUEDONE = 14;

  private static final int LAYOUT_FRAGMENTEXCHANGESCANBLUEITEM = 15;

  private static final int LAYOUT_FRAGMENTEXCHANGESTATE = 16;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 17;

  private static final int LAYOUT_FRAGMENTFUNCTION = 18;

  private static final int LAYOUT_FRAGMENTINFO = 19;

  private static final int LAYOUT_FRAGMENTINITIALIZE = 20;

  private static final int LAYOUT_FRAGMENTITEMCHOICEITEM = 21;

  private static final int LAYOUT_FRAGMENTITEMEDITCHK = 22;

  private static final int LAYOUT_FRAGMENTITEMEDITTEXT = 23;

  private static final int LAYOUT_FRAGMENTITEMITEM = 24;

  private static final int LAYOUT_FRAGMENTITEMTYPEITEM = 25;

  private static final int LAYOUT_FRAGMENTNOTEEDIT = 26;

  private static final int LAYOUT_FRAGMENTNOTEITEM = 27;

  private static final int LAYOUT_FRAGMENTPUSH = 28;

  private static final int LAYOUT_FRAGMENTSET = 29;

  private static final int LAYOUT_FRAGMENTTAGEDIT = 30;

  private static final int LAYOUT_FRAGMENTTAGITEM = 31;

  private static final int LAYOUT_FRAGMENTVIP = 32;

  private static final int LAYOUT_FRAGMENTVIPITEM = 33;

  private static final int LAYOUT_FRAGMENTVIPORDER = 34;

  private static final int LAYOUT_FRAGMENTVIPORDERITEM = 35;

  private static final int LAYOUT_FRAGMENTWEB = 36;

  /**
   * The last and highest local id, 37, equals both the number of layouts and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_MAINACTIVITY = 37;

  /**
   * Keyed by R.layout resource id, with the local ids above as values. SparseIntArray avoids
   * boxing ints, and its get returns 0 for any key that was never put, which is why no local id
   * uses 0. The initial capacity of 37 matches the 37 puts in the static block, so filling it
   * needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Each R.layout id must appear only once, since a second put for the same key
    // would overwrite the first local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_edit, LAYOUT_FRAGMENTACCOUNTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_edit_chk, LAYOUT_FRAGMENTACCOUNTEDITCHK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_edit_text, LAYOUT_FRAGMENTACCOUNTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_item, LAYOUT_FRAGMENTACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_item_item, LAYOUT_FRAGMENTACCOUNTITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_query_dialog_item, LAYOUT_FRAGMENTACCOUNTQUERYDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_back, LAYOUT_FRAGMENTBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banner, LAYOUT_FRAGMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_container, LAYOUT_FRAGMENTBASECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange, LAYOUT_FRAGMENTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_scan_blue, LAYOUT_FRAGMENTEXCHANGESCANBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_scan_blue_done, LAYOUT_FRAGMENTEXCHANGESCANBLUEDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_scan_blue_item, LAYOUT_FRAGMENTEXCHANGESCANBLUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_state, LAYOUT_FRAGMENTEXCHANGESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_function, LAYOUT_FRAGMENTFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initialize, LAYOUT_FRAGMENTINITIALIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_choice_item, LAYOUT_FRAGMENTITEMCHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_edit_chk, LAYOUT_FRAGMENTITEMEDITCHK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_edit_text, LAYOUT_FRAGMENTITEMEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_item, LAYOUT_FRAGMENTITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_type_item, LAYOUT_FRAGMENTITEMTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_edit, LAYOUT_FRAGMENTNOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_item, LAYOUT_FRAGMENTNOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push, LAYOUT_FRAGMENTPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set, LAYOUT_FRAGMENTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_edit, LAYOUT_FRAGMENTTAGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_item, LAYOUT_FRAGMENTTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_item, LAYOUT_FRAGMENTVIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_order, LAYOUT_FRAGMENTVIPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_order_item, LAYOUT_FRAGMENTVIPORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
  }

  /**
   * Builds the binding for a single root view in three steps: resource id to local id, a tag
   * check, then construction. Example: layoutId R.layout.fragment_web gives local id 36, and the
   * view's tag must equal "layout/fragment_web_0" for a FragmentWebBindingImpl to be returned. A
   * resource id that is not in the table yields null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id was never put in the table. Only positive local ids go on to the tag
    // check; every other id goes straight to the final null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so a view with no tag does not throw when
      // the layout id is foreign.
      final Object tag = view.getTag();
      // A missing tag on a known layout is an error, not a null return, and the RuntimeException
      // is thrown before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, built as "layout/" plus the layout file name
      // plus "_0". The match uses String.equals, so a tag of any other type, or with a different
      // suffix, reaches that case's IllegalArgumentException. No case falls through, because each
      // block either returns or throws.
      switch(localizedLayoutId) {
        // First of the 37 cases; every case below repeats this shape with its own tag string and
        // binding class.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          // A wrong tag on a known layout throws, and the message includes the received tag so the
          // mismatch shows in the stack trace.
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTEDIT: {
          if ("layout/fragment_account_edit_0".equals(tag)) {
            return new FragmentAccountEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTEDITCHK: {
          if ("layout/fragment_account_edit_chk_0".equals(tag)) {
            return new FragmentAccountEditChkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_edit_chk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTEDITTEXT: {
          if ("layout/fragment_account_edit_text_0".equals(tag)) {
            return new FragmentAccountEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTITEM: {
          if ("layout/fragment_account_item_0".equals(tag)) {
            return new FragmentAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTITEMITEM: {
          if ("layout/fragment_account_item_item_0".equals(tag)) {
            return new FragmentAccountItemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_item_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTQUERYDIALOGITEM: {
          if ("layout/fragment_account_query_dialog_item_0".equals(tag)) {
            return new FragmentAccountQueryDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_query_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACK: {
          if ("layout/fragment_back_0".equals(tag)) {
            return new FragmentBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANNER: {
          if ("layout/fragment_banner_0".equals(tag)) {
            return new FragmentBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASECONTAINER: {
          if ("layout/fragment_base_container_0".equals(tag)) {
            return new FragmentBaseContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGE: {
          if ("layout/fragment_exchange_0".equals(tag)) {
            return new FragmentExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
        }
        // Several tags share prefixes, such as fragment_exchange_scan_blue and its _done and _item
        // variants. Because the comparison is whole-string equality, each tag matches only its own
        // case.
        case  LAYOUT_FRAGMENTEXCHANGESCANBLUE: {
          if ("layout/fragment_exchange_scan_blue_0".equals(tag)) {
            return new FragmentExchangeScanBlueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_scan_blue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGESCANBLUEDONE: {
          if ("layout/fragment_exchange_scan_blue_done_0".equals(tag)) {
            return new FragmentExchangeScanBlueDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_scan_blue_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGESCANBLUEITEM: {
          if ("layout/fragment_exchange_scan_blue_item_0".equals(tag)) {
            return new FragmentExchangeScanBlueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_scan_blue_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGESTATE: {
          if ("layout/fragment_exchange_state_0".equals(tag)) {
            return new FragmentExchangeStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNCTION: {
          if ("layout/fragment_function_0".equals(tag)) {
            return new FragmentFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALIZE: {
          if ("layout/fragment_initialize_0".equals(tag)) {
            return new FragmentInitializeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initialize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMCHOICEITEM: {
          if ("layout/fragment_item_choice_item_0".equals(tag)) {
            return new FragmentItemChoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_choice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMEDITCHK: {
          if ("layout/fragment_item_edit_chk_0".equals(tag)) {
            return new FragmentItemEditChkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_edit_chk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMEDITTEXT: {
          if ("layout/fragment_item_edit_text_0".equals(tag)) {
            return new FragmentItemEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMITEM: {
          if ("layout/fragment_item_item_0".equals(tag)) {
            return new FragmentItemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMTYPEITEM: {
          if ("layout/fragment_item_type_item_0".equals(tag)) {
            return new FragmentItemTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTEEDIT: {
          if ("layout/fragment_note_edit_0".equals(tag)) {
            return new FragmentNoteEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTEITEM: {
          if ("layout/fragment_note_item_0".equals(tag)) {
            return new FragmentNoteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSH: {
          if ("layout/fragment_push_0".equals(tag)) {
            return new FragmentPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSET: {
          if ("layout/fragment_set_0".equals(tag)) {
            return new FragmentSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAGEDIT: {
          if ("layout/fragment_tag_edit_0".equals(tag)) {
            return new FragmentTagEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAGITEM: {
          if ("layout/fragment_tag_item_0".equals(tag)) {
            return new FragmentTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPITEM: {
          if ("layout/fragment_vip_item_0".equals(tag)) {
            return new FragmentVipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPORDER: {
          if ("layout/fragment_vip_order_0".equals(tag)) {
            return new FragmentVipOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPORDERITEM: {
          if ("layout/fragment_vip_order_item_0".equals(tag)) {
            return new FragmentVipOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // Last case; its local id, 37, is the highest in the table.
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. The switch covers all 37
    // local ids, and every case inside it returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is several views; the tag is read from the first view. A null
   * or empty array returns null before any lookup, so views[0] is never read from an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-id lookup as the single-view overload, with 0 again meaning an
    // unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, just as in the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case in this switch, so once the tag check passes, control continues to
      // the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, using InnerLayoutIdLookup.
   * Example: "layout/fragment_vip_0" yields R.layout.fragment_vip, while an unlisted tag such as
   * "layout/fragment_vip_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Since 0 is also the answer for any unknown
    // tag, the return value alone does not tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, so its map is built on the first tag
    // lookup rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers and a miss gives null. That null is turned into 0 here, because
    // unboxing it would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding id into its property name through InnerBrLookup. Ids 0 to 35 have
   * names; any other id, negative ones included, returns null, because SparseArray.get yields null
   * for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every call creates a fresh list and fresh mapper instances; the capacity of 2 matches the
    // two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper is listed first and the com.zalrevex.lib.base mapper second. Any code
    // that walks this list sees them in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalrevex.lib.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding id to property name. Because a nested class is initialized only when first
   * accessed, it is loaded on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 36 matches the 36 entries, keys 0 through 35 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Id 0 holds "_all". Ids 1 to 35 follow the names sorted by character code, which is why
      // "buFr7Day" comes after "buFr30Day" and "tItem" comes before "title".
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "ai");
      sKeys.put(3, "auto");
      sKeys.put(4, "backupTime2Show");
      sKeys.put(5, "buFr15Day");
      sKeys.put(6, "buFr30Day");
      sKeys.put(7, "buFr7Day");
      sKeys.put(8, "buFrManual");
      sKeys.put(9, "checkedValue");
      sKeys.put(10, "chinese");
      sKeys.put(11, "clickFlag");
      sKeys.put(12, "desc4Show");
      sKeys.put(13, "english");
      sKeys.put(14, "hintValue");
      sKeys.put(15, "item");
      sKeys.put(16, "itemCheck");
      sKeys.put(17, "itemSta");
      sKeys.put(18, "itemTypeName");
      sKeys.put(19, "itemValue");
      sKeys.put(20, "lockTypeGesture");
      sKeys.put(21, "lockTypeNumber");
      sKeys.put(22, "maxLinesValue");
      sKeys.put(23, "previewMaxLines");
      sKeys.put(24, "price");
      sKeys.put(25, "price4Show");
      sKeys.put(26, "purchaseBtnText");
      sKeys.put(27, "pwdDecode");
      sKeys.put(28, "registeredMail");
      sKeys.put(29, "tItem");
      sKeys.put(30, "title");
      sKeys.put(31, "title2Show");
      sKeys.put(32, "unCheckedValue");
      sKeys.put(33, "validity2Show");
      sKeys.put(34, "value4Show");
      // Highest id, 35; convertBrIdToString returns null for 36 and above.
      sKeys.put(35, "vm");
    }
  }

  /**
   * Tag-to-layout table, read only by getLayoutId. Its keys are exactly the tag strings the
   * single-view getDataBinder accepts, so a tag that getLayoutId resolves also passes that
   * method's tag check for the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 37 rounds up to a 64-slot table with a resize threshold of 48 at the
     * default load factor of 0.75, so the 37 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Values use the fully qualified com.zalrevex.code.R, the same R class the outer static
      // block uses, so both tables agree on every resource id.
      sKeys.put("layout/activity_splash_0", com.zalrevex.code.R.layout.activity_splash);
      sKeys.put("layout/fragment_account_edit_0", com.zalrevex.code.R.layout.fragment_account_edit);
      sKeys.put("layout/fragment_account_edit_chk_0", com.zalrevex.code.R.layout.fragment_account_edit_chk);
      sKeys.put("layout/fragment_account_edit_text_0", com.zalrevex.code.R.layout.fragment_account_edit_text);
      sKeys.put("layout/fragment_account_item_0", com.zalrevex.code.R.layout.fragment_account_item);
      sKeys.put("layout/fragment_account_item_item_0", com.zalrevex.code.R.layout.fragment_account_item_item);
      sKeys.put("layout/fragment_account_query_dialog_item_0", com.zalrevex.code.R.layout.fragment_account_query_dialog_item);
      sKeys.put("layout/fragment_back_0", com.zalrevex.code.R.layout.fragment_back);
      sKeys.put("layout/fragment_banner_0", com.zalrevex.code.R.layout.fragment_banner);
      sKeys.put("layout/fragment_base_container_0", com.zalrevex.code.R.layout.fragment_base_container);
      sKeys.put("layout/fragment_event_0", com.zalrevex.code.R.layout.fragment_event);
      sKeys.put("layout/fragment_exchange_0", com.zalrevex.code.R.layout.fragment_exchange);
      sKeys.put("layout/fragment_exchange_scan_blue_0", com.zalrevex.code.R.layout.fragment_exchange_scan_blue);
      sKeys.put("layout/fragment_exchange_scan_blue_done_0", com.zalrevex.code.R.layout.fragment_exchange_scan_blue_done);
      sKeys.put("layout/fragment_exchange_scan_blue_item_0", com.zalrevex.code.R.layout.fragment_exchange_scan_blue_item);
      sKeys.put("layout/fragment_exchange_state_0", com.zalrevex.code.R.layout.fragment_exchange_state);
      sKeys.put("layout/fragment_feedback_0", com.zalrevex.code.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_function_0", com.zalrevex.code.R.layout.fragment_function);
      sKeys.put("layout/fragment_info_0", com.zalrevex.code.R.layout.fragment_info);
      sKeys.put("layout/fragment_initialize_0", com.zalrevex.code.R.layout.fragment_initialize);
      sKeys.put("layout/fragment_item_choice_item_0", com.zalrevex.code.R.layout.fragment_item_choice_item);
      sKeys.put("layout/fragment_item_edit_chk_0", com.zalrevex.code.R.layout.fragment_item_edit_chk);
      sKeys.put("layout/fragment_item_edit_text_0", com.zalrevex.code.R.layout.fragment_item_edit_text);
      sKeys.put("layout/fragment_item_item_0", com.zalrevex.code.R.layout.fragment_item_item);
      sKeys.put("layout/fragment_item_type_item_0", com.zalrevex.code.R.layout.fragment_item_type_item);
      sKeys.put("layout/fragment_note_edit_0", com.zalrevex.code.R.layout.fragment_note_edit);
      sKeys.put("layout/fragment_note_item_0", com.zalrevex.code.R.layout.fragment_note_item);
      sKeys.put("layout/fragment_push_0", com.zalrevex.code.R.layout.fragment_push);
      sKeys.put("layout/fragment_set_0", com.zalrevex.code.R.layout.fragment_set);
      sKeys.put("layout/fragment_tag_edit_0", com.zalrevex.code.R.layout.fragment_tag_edit);
      sKeys.put("layout/fragment_tag_item_0", com.zalrevex.code.R.layout.fragment_tag_item);
      sKeys.put("layout/fragment_vip_0", com.zalrevex.code.R.layout.fragment_vip);
      sKeys.put("layout/fragment_vip_item_0", com.zalrevex.code.R.layout.fragment_vip_item);
      sKeys.put("layout/fragment_vip_order_0", com.zalrevex.code.R.layout.fragment_vip_order);
      sKeys.put("layout/fragment_vip_order_item_0", com.zalrevex.code.R.layout.fragment_vip_order_item);
      sKeys.put("layout/fragment_web_0", com.zalrevex.code.R.layout.fragment_web);
      // Last of the 37 entries, one for each local id in the outer class.
      sKeys.put("layout/main_activity_0", com.zalrevex.code.R.layout.main_activity);
    }
  }
}
