/*
 * Turns channel messages into display strings, through one shared instance created when the class
 * loads. Group-info messages (group creation, member added or removed, new admin, subject and
 * avatar changes) are built from Android string resources, with a "you" wording when the current
 * user's address matches the sender or recipient. Other messages go to a stringifier looked up by
 * type name in a map that callers fill through its getter; an unregistered type gets the localized
 * unknown-message text. The language setting and the ignore-from-UI set are only exposed here.
 */
package it.midetra.talk.eime.core.domain.helpers;

import android.content.Context;
import android.content.res.Resources;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelInfoGroupMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MessageHelper {
  private MessageLanguage messageLanguage;
  private Set<String> messagesTypeIgnoreFromUiSet;
  private Map<String, MessageStringifier> messageTypeStringifierMap;
  /**
   * Built eagerly at class load; the public constructor can still make other instances with their
   * own separate maps.
   */
  private final static MessageHelper messageHelper = new MessageHelper();


  /**
   * singleton pattern getInstance method
   * @return MessageHelper instance
   */
  public static MessageHelper getInstance() {
    return messageHelper;
  }

  public MessageHelper() {
    messageLanguage = new MessageLanguage();
    this.messagesTypeIgnoreFromUiSet = new HashSet<>();
    this.messageTypeStringifierMap = new HashMap<String, MessageStringifier>();
  }

  public Set<String> getMessagesTypeIgnoreFromUiSet() {
    return this.messagesTypeIgnoreFromUiSet;
  }

  public MessageLanguage getMessageLanguage(){
    return this.messageLanguage;
  }

  /**
   * Returns the live map, not a copy, so entries put by callers are the ones loadMessagesString
   * reads.
   */
  public Map<String, MessageStringifier> getMessageTypeStringifierMap() {
    return this.messageTypeStringifierMap;
  }

  public String loadInfoGroupMessage(Context context, ChannelInfoGroupMessage message){
    // ErrorManager.check receives whether the message is present; when it returns false, the
    // method returns null without touching the context.
    if (!ErrorManager.check(message != null)) {
      return null;
    }

    String tempName;
    String tempAlternateName;
    String tempAddress;
    // Address from the user profile of AccessPoint.getUserInstance(); the cases below compare
    // sender or recipient addresses with it to pick the "you" wording.
    String userSelectedAddress = AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getAddress();
    String stringResultName = null;
    String stringResultAlternateName = null;
    String stringResultAddress = null;
    String objAddressResultName = null;
    String objAddressResultAlternateName = null;
    String objAddressResultAddress = null;
    Resources res = context.getResources();

    if(message.getFrom() != null) {
      tempName = message.getFrom().getChannelInfo().getName();
      tempAlternateName = message.getFrom().getChannelInfo().getAlternateName();
      tempAddress = message.getFrom().getChannelInfo().getAddress();
      stringResultName = tempName;
      stringResultAlternateName = tempAlternateName;
      stringResultAddress = tempAddress;
      // Without a name, the display text falls back to Android.loadFormattedAddress built from the
      // address and alternate name.
      if (stringResultName == null)
        stringResultName = Android.loadFormattedAddress(stringResultAddress, stringResultAlternateName);
    }

    if(message.getTo() != null) {
      tempName = message.getTo().getChannelInfo().getName();
      tempAlternateName = message.getTo().getChannelInfo().getAlternateName();
      tempAddress = message.getTo().getChannelInfo().getAddress();

      objAddressResultName = tempName;
      objAddressResultAlternateName = tempAlternateName;
      objAddressResultAddress = tempAddress;
      if (objAddressResultName == null)
        objAddressResultName = Android.loadFormattedAddress(objAddressResultAddress, objAddressResultAlternateName);
    }
    switch (message.getInfoType()){
      case CREATE_GROUP:
        String subject = message.getText();
        if(message.getFrom() != null && message.getFrom().getChannelInfo().getAddress().equals(userSelectedAddress))
          return String.format(res.getString(R.string.eime_msg_you_create_group), subject);
        else
          return String.format(res.getString(R.string.eime_msg_other_create_group), stringResultName, subject);
      // Example: if the sender is the current user, the text names the recipient; if instead the
      // recipient is, it names the sender; otherwise both appear, sender first.
      case ADD_MEMBER:
        if(message.getFrom() != null && message.getFrom().getChannelInfo().getAddress().equals(userSelectedAddress))
          return String.format(res.getString(R.string.eime_msg_you_add_member), objAddressResultName);
        else if(message.getTo() != null && message.getTo().getChannelInfo().getAddress().equals(userSelectedAddress))
          return String.format(res.getString(R.string.eime_msg_other_add_you), stringResultName);
        else
          return String.format(res.getString(R.string.eime_msg_other_add_member), stringResultName, objAddressResultName);
      // Removal and new-admin wording depends only on the recipient; the sender is not consulted.
      case REMOVE_MEMBER:
        if(message.getTo() != null && message.getTo().getChannelInfo().getAddress().equals(userSelectedAddress))
          return res.getString(R.string.eime_msg_you_out);
        else
          return String.format(res.getString(R.string.eime_msg_other_out), objAddressResultName);
      case NEW_ADMIN:
        if(message.getTo() != null && message.getTo().getChannelInfo().getAddress().equals(userSelectedAddress))
          return res.getString(R.string.eime_msg_you_owner);
        else
          return String.format(res.getString(R.string.eime_msg_other_owner), objAddressResultName);
      case CHANGE_SUBJECT:
        // subject was declared in the CREATE_GROUP case; all cases of a switch share one scope, so
        // here it is only reassigned.
        subject = message.getText();
        if(message.getFrom() != null && message.getFrom().getChannelInfo().getAddress().equals(userSelectedAddress))
          return String.format(res.getString(R.string.eime_msg_you_change_subject), subject);
        else
          return String.format(res.getString(R.string.eime_msg_other_change_subject), stringResultName, subject);
      case CHANGE_AVATAR:
        if(message.getFrom() != null && message.getFrom().getChannelInfo().getAddress().equals(userSelectedAddress))
          return  res.getString(R.string.eime_msg_you_change_avatar);
        else
          return String.format(res.getString(R.string.eime_msg_other_change_avatar), stringResultName);
    }
    // Info types without a case above yield null.
    return null;
  }

  public String loadMessagesString(ChannelMessage message){
    String messageType = message.getType().getTypeName();
    // The lookup uses the type's name string, so a stringifier must be registered under exactly
    // that name.
    if (!this.messageTypeStringifierMap.containsKey(messageType)) {
     return Android.getContext().getResources().getString(R.string.eime_msg_unknown);
    }
    // The map holds raw MessageStringifier values, so the message is passed without a check
    // against the stringifier's type parameter.
    return this.messageTypeStringifierMap.get(messageType).getString(message);
  }
}
