/*
 * Resolves views inflated from this module's layouts to their generated ViewDataBinding classes
 * for the androidx data binding framework. A resource id from it.midetra.adam.very.R is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. A switch on that
 * constant then checks the view's tag and constructs the matching BindingImpl. getLayoutId runs
 * the other way, turning a tag string back into a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup. Every table
 * is static and filled once during class initialization, so instances carry no state of their own.
 */
package it.midetra.adam.module.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.databinding.ActivityForwardBindingImpl;
import it.midetra.adam.module.im.databinding.ActivityFullscreenBindingImpl;
import it.midetra.adam.module.im.databinding.ActivityProfileBindingImpl;
import it.midetra.adam.module.im.databinding.ActivitySharePositionBindingImpl;
import it.midetra.adam.module.im.databinding.HeaderForwardBindingImpl;
import it.midetra.adam.module.im.databinding.ItemIncomingAudioMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemIncomingContactMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemIncomingDynamicMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemIncomingFileMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemIncomingHtmlMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemIncomingImageMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemIncomingLocationMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemIncomingTextMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemIncomingUnknownMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemIncomingVideoMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemInfoGroupMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemNoticeMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemOutcomingAudioMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemOutcomingContactMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemOutcomingDynamicMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemOutcomingFileMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemOutcomingHtmlMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemOutcomingImageMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemOutcomingLocationMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemOutcomingTextMessageBindingImpl;
import it.midetra.adam.module.im.databinding.ItemOutcomingVideoMessageBindingImpl;
import it.midetra.adam.module.im.databinding.RowContactBindingImpl;
import it.midetra.adam.module.im.databinding.RowForwardBindingImpl;
import it.midetra.adam.module.im.databinding.RowGroupConversationBindingImpl;
import it.midetra.adam.module.im.databinding.RowP2pArchivedConversationBindingImpl;
import it.midetra.adam.module.im.databinding.RowP2pConversationBindingImpl;
import it.midetra.adam.module.im.databinding.RowParticipantBindingImpl;
import it.midetra.adam.module.im.databinding.RowPoiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Adding a layout needs four
 * matching edits: a LAYOUT_ constant, a put in the static block, a case in getDataBinder, and an
 * entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 33 with no gaps, and 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key; getDataBinder relies on that to treat 0 as "not a layout of this
   * module". A new constant must be positive, or the > 0 test skips it, and unique, because a
   * repeated value would be a duplicate case label and fail to compile.
   */
  private static final int LAYOUT_ACTIVITYFORWARD = 1;

  private static final int LAYOUT_ACTIVITYFULLSCREEN = 2;

  private static final int LAYOUT_ACTIVITYPROFILE = 3;

  private static final int LAYOUT_ACTIVITYSHAREPOSITION = 4;

  private static final int LAYOUT_HEADERFORWARD = 5;

  private static final int LAYOUT_ITEMINCOMINGAUDIOMESSAGE = 6;

  private static final int LAYOUT_ITEMINCOMINGCONTACTMESSAGE = 7;

  private static final int LAYOUT_ITEMINCOMINGDYNAMICMESSAGE = 8;

  private static final int LAYOUT_ITEMINCOMINGFILEMESSAGE = 9;

  private static final int LAYOUT_ITEMINCOMINGHTMLMESSAGE = 10;

  private static final int LAYOUT_ITEMINCOMINGIMAGEMESSAGE = 11;

  private static final int LAYOUT_ITEMINCOMINGLOCATIONMESSAGE = 12;

  private static final int LAYOUT_ITEMINCOMINGTEXTMESSAGE = 13;

  private static final int LAYOUT_ITEMINCOMINGUNKNOWNMESSAGE = 14;

  private static final int LAYOUT_ITEMINCOMINGVIDEOMESSAGE = 15;

  private static final int LAYOUT_ITEMINFOGROUPMESSAGE = 16;

  private static final int LAYOUT_ITEMNOTICEMESSAGE = 17;

  private static final int LAYOUT_ITEMOUTCOMINGAUDIOMESSAGE = 18;

  private static final int LAYOUT_ITEMOUTCOMINGCONTACTMESSAGE = 19;

  private static final int LAYOUT_ITEMOUTCOMINGDYNAMICMESSAGE = 20;

  private static final int LAYOUT_ITEMOUTCOMINGFILEMESSAGE = 21;

  private static final int LAYOUT_ITEMOUTCOMINGHTMLMESSAGE = 22;

  private static final int LAYOUT_ITEMOUTCOMINGIMAGEMESSAGE = 23;

  private static final int LAYOUT_ITEMOUTCOMINGLOCATIONMESSAGE = 24;

  private static final int LAYOUT_ITEMOUTCOMINGTEXTMESSAGE = 25;

  private static final int LAYOUT_ITEMOUTCOMINGVIDEOMESSAGE = 26;

  private static final int LAYOUT_ROWCONTACT = 27;

  private static final int LAYOUT_ROWFORWARD = 28;

  private static final int LAYOUT_ROWGROUPCONVERSATION = 29;

  private static final int LAYOUT_ROWP2PARCHIVEDCONVERSATION = 30;

  private static final int LAYOUT_ROWP2PCONVERSATION = 31;

  private static final int LAYOUT_ROWPARTICIPANT = 32;

  /**
   * LAYOUT_ROWPOI holds the highest local id, 33, which is the count used as the initial capacity
   * of both tables that list layouts below.
   */
  private static final int LAYOUT_ROWPOI = 33;

  /**
   * Filled only in the static block below and read by both getDataBinder overloads. Nothing after
   * class initialization writes to it, so concurrent reads see the complete table. The 33 is only
   * an initial capacity, not a limit on entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Keys are resource ids from it.midetra.adam.very.R, not from this module's package. A
    // view's layoutId must come from that same R class or the lookup misses and getDataBinder
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.activity_forward, LAYOUT_ACTIVITYFORWARD);
    // Each put pairs exactly one R.layout id with one local constant. If two R ids were mapped to
    // the same constant, both would reach the same case, and the tag check there would reject the
    // layout whose tag differs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.activity_fullscreen, LAYOUT_ACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.activity_share_position, LAYOUT_ACTIVITYSHAREPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.header_forward, LAYOUT_HEADERFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_incoming_audio_message, LAYOUT_ITEMINCOMINGAUDIOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_incoming_contact_message, LAYOUT_ITEMINCOMINGCONTACTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_incoming_dynamic_message, LAYOUT_ITEMINCOMINGDYNAMICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_incoming_file_message, LAYOUT_ITEMINCOMINGFILEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_incoming_html_message, LAYOUT_ITEMINCOMINGHTMLMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_incoming_image_message, LAYOUT_ITEMINCOMINGIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_incoming_location_message, LAYOUT_ITEMINCOMINGLOCATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_incoming_text_message, LAYOUT_ITEMINCOMINGTEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_incoming_unknown_message, LAYOUT_ITEMINCOMINGUNKNOWNMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_incoming_video_message, LAYOUT_ITEMINCOMINGVIDEOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_info_group_message, LAYOUT_ITEMINFOGROUPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_notice_message, LAYOUT_ITEMNOTICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_outcoming_audio_message, LAYOUT_ITEMOUTCOMINGAUDIOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_outcoming_contact_message, LAYOUT_ITEMOUTCOMINGCONTACTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_outcoming_dynamic_message, LAYOUT_ITEMOUTCOMINGDYNAMICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_outcoming_file_message, LAYOUT_ITEMOUTCOMINGFILEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_outcoming_html_message, LAYOUT_ITEMOUTCOMINGHTMLMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_outcoming_image_message, LAYOUT_ITEMOUTCOMINGIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_outcoming_location_message, LAYOUT_ITEMOUTCOMINGLOCATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_outcoming_text_message, LAYOUT_ITEMOUTCOMINGTEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.item_outcoming_video_message, LAYOUT_ITEMOUTCOMINGVIDEOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.row_contact, LAYOUT_ROWCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.row_forward, LAYOUT_ROWFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.row_group_conversation, LAYOUT_ROWGROUPCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.row_p2p_archived_conversation, LAYOUT_ROWP2PARCHIVEDCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.row_p2p_conversation, LAYOUT_ROWP2PCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.row_participant, LAYOUT_ROWPARTICIPANT);
    // This is the last entry. Because the block runs during class initialization, the table is
    // complete before any instance method can query it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.row_poi, LAYOUT_ROWPOI);
  }

  /**
   * Lists the other mappers this one depends on, so that code walking the dependencies can also
   * consult them for ids this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is built on each call, so callers that keep the list do not share it with
    // later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId set to R.layout.row_poi,
   * the lookup yields 33, the switch reaches LAYOUT_ROWPOI, and a view tagged "layout/row_poi_0"
   * gets a new RowPoiBindingImpl. The same view with any other tag raises
   * IllegalArgumentException, and an id from another module returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table comes back as 0, which is how layouts of other modules are told
    // apart from this module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module. Views of other
      // layouts may therefore lack a tag and still get null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is reported as an error rather than returned as null, so
        // the caller cannot mistake it for a layout this mapper does not own.
        throw new RuntimeException("view must have a tag");
      }
      // The table values are exactly 1 to 33, and each has its own case, so any value found in the
      // table lands on a case. Every case ends in either a return or a throw, which means control
      // never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORWARD: {
          // Calling equals on the literal means a tag of another type, such as an Integer, simply
          // fails the test instead of causing a ClassCastException. The match is exact, so a tag
          // such as "layout/activity_forward_1" is rejected.
          if ("layout/activity_forward_0".equals(tag)) {
            return new ActivityForwardBindingImpl(component, view);
          }
          // The received tag is put in the message so the mismatch between the layout id and the
          // view can be traced.
          throw new IllegalArgumentException("The tag for activity_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREEN: {
          if ("layout/activity_fullscreen_0".equals(tag)) {
            return new ActivityFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREPOSITION: {
          if ("layout/activity_share_position_0".equals(tag)) {
            return new ActivitySharePositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_position is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERFORWARD: {
          if ("layout/header_forward_0".equals(tag)) {
            return new HeaderForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGAUDIOMESSAGE: {
          if ("layout/item_incoming_audio_message_0".equals(tag)) {
            return new ItemIncomingAudioMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_audio_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGCONTACTMESSAGE: {
          if ("layout/item_incoming_contact_message_0".equals(tag)) {
            return new ItemIncomingContactMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_contact_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGDYNAMICMESSAGE: {
          if ("layout/item_incoming_dynamic_message_0".equals(tag)) {
            return new ItemIncomingDynamicMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_dynamic_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGFILEMESSAGE: {
          if ("layout/item_incoming_file_message_0".equals(tag)) {
            return new ItemIncomingFileMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_file_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGHTMLMESSAGE: {
          if ("layout/item_incoming_html_message_0".equals(tag)) {
            return new ItemIncomingHtmlMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_html_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGIMAGEMESSAGE: {
          if ("layout/item_incoming_image_message_0".equals(tag)) {
            return new ItemIncomingImageMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_image_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGLOCATIONMESSAGE: {
          if ("layout/item_incoming_location_message_0".equals(tag)) {
            return new ItemIncomingLocationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_location_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGTEXTMESSAGE: {
          if ("layout/item_incoming_text_message_0".equals(tag)) {
            return new ItemIncomingTextMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_text_message is invalid. Received: " + tag);
        }
        // The incoming side has an unknown-message layout, and the outgoing cases below have no
        // counterpart to it, so the incoming and outgoing groups differ by one entry.
        case  LAYOUT_ITEMINCOMINGUNKNOWNMESSAGE: {
          if ("layout/item_incoming_unknown_message_0".equals(tag)) {
            return new ItemIncomingUnknownMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_unknown_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGVIDEOMESSAGE: {
          if ("layout/item_incoming_video_message_0".equals(tag)) {
            return new ItemIncomingVideoMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_video_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOGROUPMESSAGE: {
          if ("layout/item_info_group_message_0".equals(tag)) {
            return new ItemInfoGroupMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_group_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICEMESSAGE: {
          if ("layout/item_notice_message_0".equals(tag)) {
            return new ItemNoticeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGAUDIOMESSAGE: {
          if ("layout/item_outcoming_audio_message_0".equals(tag)) {
            return new ItemOutcomingAudioMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_audio_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGCONTACTMESSAGE: {
          if ("layout/item_outcoming_contact_message_0".equals(tag)) {
            return new ItemOutcomingContactMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_contact_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGDYNAMICMESSAGE: {
          if ("layout/item_outcoming_dynamic_message_0".equals(tag)) {
            return new ItemOutcomingDynamicMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_dynamic_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGFILEMESSAGE: {
          if ("layout/item_outcoming_file_message_0".equals(tag)) {
            return new ItemOutcomingFileMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_file_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGHTMLMESSAGE: {
          if ("layout/item_outcoming_html_message_0".equals(tag)) {
            return new ItemOutcomingHtmlMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_html_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGIMAGEMESSAGE: {
          if ("layout/item_outcoming_image_message_0".equals(tag)) {
            return new ItemOutcomingImageMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_image_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGLOCATIONMESSAGE: {
          if ("layout/item_outcoming_location_message_0".equals(tag)) {
            return new ItemOutcomingLocationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_location_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGTEXTMESSAGE: {
          if ("layout/item_outcoming_text_message_0".equals(tag)) {
            return new ItemOutcomingTextMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_text_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGVIDEOMESSAGE: {
          if ("layout/item_outcoming_video_message_0".equals(tag)) {
            return new ItemOutcomingVideoMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_video_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCONTACT: {
          if ("layout/row_contact_0".equals(tag)) {
            return new RowContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFORWARD: {
          if ("layout/row_forward_0".equals(tag)) {
            return new RowForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGROUPCONVERSATION: {
          if ("layout/row_group_conversation_0".equals(tag)) {
            return new RowGroupConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_group_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWP2PARCHIVEDCONVERSATION: {
          if ("layout/row_p2p_archived_conversation_0".equals(tag)) {
            return new RowP2pArchivedConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_p2p_archived_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWP2PCONVERSATION: {
          if ("layout/row_p2p_conversation_0".equals(tag)) {
            return new RowP2pConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_p2p_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPARTICIPANT: {
          if ("layout/row_participant_0".equals(tag)) {
            return new RowParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOI: {
          if ("layout/row_poi_0".equals(tag)) {
            return new RowPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_poi is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was absent from the table, because every known id either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. Passing "layout/row_poi_0" returns
   * R.layout.row_poi, and feeding that value back into getDataBinder selects the RowPoiBindingImpl
   * case.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 answer as an unknown tag, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers initialization of InnerLayoutIdLookup, which fills its map
    // before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so an unknown tag such as
    // "layout/row_poi_1" yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout whose root is given as several views. Null or empty input returns null at
   * once. For a known layoutId, it only requires that the first view carries a tag and throws if
   * none is set. It constructs no binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, so only ids from this module's table
    // reach the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown ids, and also for known ids whose first view has a tag.
    return null;
  }

  /**
   * Maps a binding variable id to its name. For example, 5 gives "message".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 10 yields null rather
    // than throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Kept in a nested class so that its table is built only when first touched, which happens on
   * the first convertBrIdToString call, not when the mapper itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 11 matches the eleven puts below. The table is written only in the static
     * block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 maps to "_all". Ids 1 to 10 follow the names in alphabetical order, so a name
      // inserted in the middle would shift every later id and its string together.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "imOwner");
      sKeys.put(3, "interaction");
      sKeys.put(4, "item");
      sKeys.put(5, "message");
      sKeys.put(6, "payload");
      sKeys.put(7, "removed");
      sKeys.put(8, "selected");
      sKeys.put(9, "style");
      sKeys.put(10, "user");
    }

    /**
     * The private constructor prevents instantiation; only the static table is ever used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder: each tag string maps to its R.layout id.
   * Like InnerBrLookup, it is initialized lazily, on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 33 gives the HashMap a threshold above 33 at the default load factor,
     * so the 33 puts below complete without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key must equal the literal that the matching case in getDataBinder compares against.
      // If one is changed without the other, a tag resolved here is then rejected there with
      // IllegalArgumentException.
      sKeys.put("layout/activity_forward_0", it.midetra.adam.very.R.layout.activity_forward);
      sKeys.put("layout/activity_fullscreen_0", it.midetra.adam.very.R.layout.activity_fullscreen);
      sKeys.put("layout/activity_profile_0", it.midetra.adam.very.R.layout.activity_profile);
      sKeys.put("layout/activity_share_position_0", it.midetra.adam.very.R.layout.activity_share_position);
      sKeys.put("layout/header_forward_0", it.midetra.adam.very.R.layout.header_forward);
      sKeys.put("layout/item_incoming_audio_message_0", it.midetra.adam.very.R.layout.item_incoming_audio_message);
      sKeys.put("layout/item_incoming_contact_message_0", it.midetra.adam.very.R.layout.item_incoming_contact_message);
      sKeys.put("layout/item_incoming_dynamic_message_0", it.midetra.adam.very.R.layout.item_incoming_dynamic_message);
      sKeys.put("layout/item_incoming_file_message_0", it.midetra.adam.very.R.layout.item_incoming_file_message);
      sKeys.put("layout/item_incoming_html_message_0", it.midetra.adam.very.R.layout.item_incoming_html_message);
      sKeys.put("layout/item_incoming_image_message_0", it.midetra.adam.very.R.layout.item_incoming_image_message);
      sKeys.put("layout/item_incoming_location_message_0", it.midetra.adam.very.R.layout.item_incoming_location_message);
      sKeys.put("layout/item_incoming_text_message_0", it.midetra.adam.very.R.layout.item_incoming_text_message);
      sKeys.put("layout/item_incoming_unknown_message_0", it.midetra.adam.very.R.layout.item_incoming_unknown_message);
      sKeys.put("layout/item_incoming_video_message_0", it.midetra.adam.very.R.layout.item_incoming_video_message);
      sKeys.put("layout/item_info_group_message_0", it.midetra.adam.very.R.layout.item_info_group_message);
      sKeys.put("layout/item_notice_message_0", it.midetra.adam.very.R.layout.item_notice_message);
      sKeys.put("layout/item_outcoming_audio_message_0", it.midetra.adam.very.R.layout.item_outcoming_audio_message);
      sKeys.put("layout/item_outcoming_contact_message_0", it.midetra.adam.very.R.layout.item_outcoming_contact_message);
      sKeys.put("layout/item_outcoming_dynamic_message_0", it.midetra.adam.very.R.layout.item_outcoming_dynamic_message);
      sKeys.put("layout/item_outcoming_file_message_0", it.midetra.adam.very.R.layout.item_outcoming_file_message);
      sKeys.put("layout/item_outcoming_html_message_0", it.midetra.adam.very.R.layout.item_outcoming_html_message);
      sKeys.put("layout/item_outcoming_image_message_0", it.midetra.adam.very.R.layout.item_outcoming_image_message);
      sKeys.put("layout/item_outcoming_location_message_0", it.midetra.adam.very.R.layout.item_outcoming_location_message);
      sKeys.put("layout/item_outcoming_text_message_0", it.midetra.adam.very.R.layout.item_outcoming_text_message);
      sKeys.put("layout/item_outcoming_video_message_0", it.midetra.adam.very.R.layout.item_outcoming_video_message);
      sKeys.put("layout/row_contact_0", it.midetra.adam.very.R.layout.row_contact);
      sKeys.put("layout/row_forward_0", it.midetra.adam.very.R.layout.row_forward);
      sKeys.put("layout/row_group_conversation_0", it.midetra.adam.very.R.layout.row_group_conversation);
      sKeys.put("layout/row_p2p_archived_conversation_0", it.midetra.adam.very.R.layout.row_p2p_archived_conversation);
      sKeys.put("layout/row_p2p_conversation_0", it.midetra.adam.very.R.layout.row_p2p_conversation);
      sKeys.put("layout/row_participant_0", it.midetra.adam.very.R.layout.row_participant);
      // The key set has the same 33 layouts as INTERNAL_LAYOUT_ID_LOOKUP, so every tag accepted
      // here has a case in getDataBinder.
      sKeys.put("layout/row_poi_0", it.midetra.adam.very.R.layout.row_poi);
    }

    /**
     * Private for the same reason as InnerBrLookup: only the static map is used, and no instance
     * is ever needed.
     */
    private InnerLayoutIdLookup() {}
  }
}
