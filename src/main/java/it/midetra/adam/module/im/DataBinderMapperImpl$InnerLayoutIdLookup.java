package it.midetra.adam.module.im;

import java.util.HashMap;

/**
 * Tag-to-layout table read by getLayoutId. Each key must equal, character for character, the tag
 * string that getDataBinder compares against for the same layout; otherwise the two directions
 * disagree. Values are ids from the same R class used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
 */
class DataBinderMapperImpl$InnerLayoutIdLookup {
  /**
   * Requested capacity 33 rounds up to a table of 64. With the default load factor of 0.75 the
   * resize threshold is 48, so the 33 entries below fit without rehashing.
   */
  public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

  static {
    // Keys use the "layout/<name>_0" form. A tag with any other suffix is not found, and
    // getLayoutId returns 0 for it.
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
    sKeys.put("layout/row_poi_0", it.midetra.adam.very.R.layout.row_poi);
  }

  /**
   * Holds only the static table and is never instantiated.
   */
  private DataBinderMapperImpl$InnerLayoutIdLookup() {}
}
