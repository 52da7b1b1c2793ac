/*
 * Configures the Dea module on top of the shared ModuleConfiguration; the framework calls these
 * overrides to set up push notifications, the message list renderers and chat header, the channel
 * and account classes, payload types and encoders, and the standard channels source. The
 * notification callback builds a separate PendingIntent for each notification, which opens the app
 * with the channel address and notification id as extras. One DeaChannelPayloadEncoder is created
 * with the instance and handed to the encoder map when setPayloadEncoders runs. Text, HTML and
 * dynamic messages are tied to AuthDataPayload, and the address book is replaced by an empty list.
 */
package it.midetra.sample.adam.eime

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import it.midetra.sample.adam.eime.domain.AuthDataPayload
import it.midetra.sample.adam.eime.domain.DeaAccountData
import it.midetra.sample.adam.eime.domain.EmptyAddressBookStandardChannels
import it.midetra.sample.adam.eime.rendering.MessagesListChannelDeaDynamicMessageDecorator
import it.midetra.sample.adam.eime.rendering.MessagesListChannelDeaFileMessageDecorator
import it.midetra.sample.adam.eime.rendering.MessagesListChannelDeaHtmlMessageDecorator
import it.midetra.sample.adam.eime.rendering.MessagesListChannelDeaTextMessageDecorator
import it.midetra.sample.adam.eime.rendering.MessagesListChannelDeaUnknownMessageDecorator
import it.midetra.talk.eime.core.customerspecific.config.dea.DeaChannelPayloadEncoder
import it.midetra.talk.eime.core.customerspecific.config.dea.children.DeaChannel
import it.midetra.talk.eime.core.customerspecific.config.dea.container.DeaChannels
import it.midetra.talk.eime.core.customerspecific.config.modules.ModuleConfiguration
import it.midetra.talk.eime.core.domain.DataPayload
import it.midetra.talk.eime.core.domain.channel.Channel
import it.midetra.talk.eime.core.domain.helpers.MessageLanguage
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier
import it.midetra.talk.eime.core.domain.user.AccountData
import it.midetra.talk.eime.core.foundations.android.Android
import it.midetra.talk.eime.core.foundations.collections.ListHelper
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey
import it.midetra.talk.eime.core.foundations.errors.ErrorManager
import it.midetra.talk.eime.core.modules.generic.channels.standard.container.StandardChannels
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDynamicMessage
import it.midetra.talk.eime.core.modules.generic.messages.ChannelFileMessage
import it.midetra.talk.eime.core.modules.generic.messages.ChannelHtmlMessage
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage
import it.midetra.talk.eime.core.modules.generic.messages.ChannelUnknownMessage
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.EIMeNotificationManager
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.NotificationModel
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.PushNotification
import it.midetra.talk.eime.core.services.common.modeltranslation.PayloadEncoder
import it.midetra.talk.eime.presentation.UILayerParameters
import it.dalvara.dea.view.MainActivity
import me.leolin.shortcutbadger.ShortcutBadger
import java.util.UUID

class DeaModuleConfigurationImpl(context: Context?) : ModuleConfiguration(context) {

    /**
     * Created once per configuration instance; setPayloadEncoders registers this same object
     * rather than building a new one.
     */
    private val deaChannelPayloadEncoder: PayloadEncoder<*> = DeaChannelPayloadEncoder()

    override fun configureNotificationManager(notificationModel: NotificationModel) {
        // SET NOTIFICATION CALLBACK
        notificationModel.setNotificationCallback { notification ->
            // SET LOGO
            notification.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_app))

            // SET ICON
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notification.setResIcon(R.drawable.ic_dea)
            } else {
                notification.setResIcon(R.drawable.ic_app)
            }
            // SET NOTIFICATION COLOR
            notification.setColor(ContextCompat.getColor(context, R.color.colorPrimary))

            val packageName = context.packageName
            // Starts from the package's launcher intent and falls back to an explicit MainActivity
            // intent when the package manager returns null.
            var launchIntent: Intent = context.packageManager.getLaunchIntentForPackage(packageName)
                    ?: Intent(context, MainActivity::class.java)
            // When Android.getContext() is non-null, the launcher intent is replaced by an
            // explicit MainActivity intent, so the launcher intent survives only when that context
            // is null.
            if (Android.getContext() != null) {
                try {
                    launchIntent = Intent(context, MainActivity::class.java)
                } catch (e: ClassNotFoundException) {
                    ErrorManager.exception(e)
                }

            }

            // The extras carry the channel address under the manager's key, plus the notification
            // id, so the opened activity can tell which chat and notification were tapped.
            val data = Bundle()
            data.putString(EIMeNotificationManager.NOTIFICATION_ADDRESS_KEY, notification.getChannelAddress())
            data.putInt("notificationId", notification.getNotificationId())
            launchIntent.putExtras(data)
            // Plain assignment drops any flags the launcher intent already had and leaves only
            // FLAG_ACTIVITY_CLEAR_TASK.
            launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            // A random request code gives each notification its own PendingIntent; extras are not
            // part of PendingIntent matching, so with a shared code a new notification could reuse
            // an earlier intent and its old extras.
            val requestCode = UUID.randomUUID()
            // From Marshmallow, FLAG_IMMUTABLE is available and is combined with FLAG_ONE_SHOT, so
            // the intent can fire only once and cannot be altered; older versions pass no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notification.setContentIntent(PendingIntent.getActivity(context, requestCode.hashCode(), launchIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
            } else {
                notification.setContentIntent(PendingIntent.getActivity(context, requestCode.hashCode(), launchIntent, 0))
            }

            // Below Oreo, the launcher badge is set to exactly 1 on each notification, not
            // incremented.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ShortcutBadger.applyCount(context, 1)
            }
        }
        // Runs once during configuration, after the callback is registered, not for each
        // notification.
        notificationModel.setManageLocalNotification(false)
    }

    override fun configureUILayer(config: UILayerParameters) {
        try {
            // CUSTOMIZE MESSAGES RENDERING
            val messageRendersPartition = config.getMessageRendersPartition(UILayerParameters.MESSAGES_LIST_PARTITION)
            // For each of the five message types, the default list renderer is removed and the
            // matching Dea decorator class is added; then an instance of each decorator is stored
            // in the factories map under its TYPE.
            messageRendersPartition.remove(ChannelTextMessage::class.java)
            messageRendersPartition.add(ChannelTextMessage::class.java, MessagesListChannelDeaTextMessageDecorator::class.java)
            messageRendersPartition.remove(ChannelHtmlMessage::class.java)
            messageRendersPartition.add(ChannelHtmlMessage::class.java, MessagesListChannelDeaHtmlMessageDecorator::class.java)
            messageRendersPartition.remove(ChannelDynamicMessage::class.java)
            messageRendersPartition.add(ChannelDynamicMessage::class.java, MessagesListChannelDeaDynamicMessageDecorator::class.java)
            messageRendersPartition.remove(ChannelUnknownMessage::class.java)
            messageRendersPartition.add(ChannelUnknownMessage::class.java, MessagesListChannelDeaUnknownMessageDecorator::class.java)
            messageRendersPartition.remove(ChannelFileMessage::class.java)
            messageRendersPartition.add(ChannelFileMessage::class.java, MessagesListChannelDeaFileMessageDecorator::class.java)
            // newInstance needs an accessible no-argument constructor; if any call throws, the
            // remaining puts and the chat header layout are skipped and only the exception is
            // reported.
            config.getFactoriesMap().put(MessagesListChannelDeaTextMessageDecorator.TYPE, MessagesListChannelDeaTextMessageDecorator::class.java.newInstance())
            config.getFactoriesMap().put(MessagesListChannelDeaHtmlMessageDecorator.TYPE, MessagesListChannelDeaHtmlMessageDecorator::class.java.newInstance())
            config.getFactoriesMap().put(MessagesListChannelDeaDynamicMessageDecorator.TYPE, MessagesListChannelDeaDynamicMessageDecorator::class.java.newInstance())
            config.getFactoriesMap().put(MessagesListChannelDeaUnknownMessageDecorator.TYPE, MessagesListChannelDeaUnknownMessageDecorator::class.java.newInstance())
            config.getFactoriesMap().put(MessagesListChannelDeaFileMessageDecorator.TYPE, MessagesListChannelDeaFileMessageDecorator::class.java.newInstance())

            // CUSTOMIZE CHAT HEADER
            config.setChatHeaderLayout(R.layout.dea_item_message_header)

        } catch (e: IllegalAccessException) {
            ErrorManager.exception(e)
        } catch (e: InstantiationException) {
            ErrorManager.exception(e)
        }
    }

    override fun initialize(channel: Channel) {

    }

    override fun postInitializationSettings() {

    }

    /**
     * DeaChannels is the only channel class this module registers.
     */
    override fun getChannelClasses(): MutableList<Class<out Channel?>> =
            ListHelper.asList(DeaChannels::class.java)

    override fun setDataPayloadClasses(dataPayloadMap: MutableMap<Class<*>, Class<out DataPayload>>) {
        // Only text, HTML and dynamic messages are mapped to AuthDataPayload; this method adds no
        // entry for file or unknown messages.
        dataPayloadMap[ChannelTextMessage::class.java] = AuthDataPayload::class.java
        dataPayloadMap[ChannelHtmlMessage::class.java] = AuthDataPayload::class.java
        dataPayloadMap[ChannelDynamicMessage::class.java] = AuthDataPayload::class.java
    }

    override fun setPayloadEncoders(encoderMap: Map<HashKey?, PayloadEncoder<*>?>?) {
        // Registers the shared encoder for DeaChannel, keyed by its class and TYPE.
        configurePayloadEncoder(encoderMap, deaChannelPayloadEncoder, DeaChannel::class.java, DeaChannel.TYPE)
    }

    override fun setStandardChannelsConfigs(configs: MutableMap<String, Any>) {
        // An empty standard channels list means the address book supplies no users.
        configs[StandardChannels.STANDARD_CHANNELS_LIST] = EmptyAddressBookStandardChannels()
    }

    override fun configureMessageHelper(translations: Map<String, MessageStringifier<*>>?, types: Set<String>, profile: MessageLanguage) {
    }

    /**
     * Account data for this module is created as DeaAccountData, which adds no fields.
     */
    override fun getAccountDataClass(): Class<out AccountData> =
            DeaAccountData::class.java

}
