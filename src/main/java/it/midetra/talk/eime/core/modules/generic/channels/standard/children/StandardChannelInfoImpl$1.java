package it.midetra.talk.eime.core.modules.generic.channels.standard.children;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.events.ChannelListener;

import java.io.File;
import java.util.Objects;

import org.jivesoftware.smack.packet.StanzaError;

/**
 * Relays server channel events to the listeners of one StandardChannelInfoImpl. Events with no
 * info-level meaning are ignored.
 */
class StandardChannelInfoImpl$1 implements ChannelListener {
   public final 

   StandardChannelInfoImpl impl;

   public StandardChannelInfoImpl$1( StandardChannelInfoImpl impl) {
      this.impl = impl;
   }

   @Override
   public void onAckMessageReceived(String messageId) {
   }

   /**
    * Reports the owning channel, not the channel from the event, to listeners.
    */
   @Override
   public void onChannelAvailabilityChanged(final Channel channel, final Channel.ChannelAvailability availability) {
      this.impl.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
         public void onFire(ChannelInfoListener listener) {
            listener.onAvailabilityChanged(StandardChannelInfoImpl$1.this.impl.getChannel(), availability);
         }
      });
   }

   /**
    * Listeners are told only after the reload succeeds. A failed reload is dropped silently, so no
    * change is announced.
    */
   @Override
   public void onChannelInfoChanged(Channel channel) {
      this.impl.load(new Result() {
         @Override
         public void onFail(Object error) {
         }

         public void onSuccess(Object value) {
            StandardChannelInfoImpl$1.this.impl.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
               public void onFire(ChannelInfoListener listener) {
                  listener.onInfoChanged(StandardChannelInfoImpl$1.this.impl.getChannel());
               }
            });
         }
      });
   }

   /**
    * Applies a vCard update to this channel's nickname, status and avatar, then persists the
    * channel and notifies listeners.
    */
   @Override
   public void onChannelInfoChanged(final Channel channel, VcardUpdatedMessage vcardUpdatedMessage) {
      if (!Objects.equals(channel.getChannelInfo().getAddress(), vcardUpdatedMessage.getSender().getChannelInfo().getAddress())) {
         return;
      }
      ChannelInfo channelInfo = channel.getChannelInfo();
      if (channelInfo.getAlternateName() != vcardUpdatedMessage.getNickname()) {
         this.impl.setAlternateName(vcardUpdatedMessage.getNickname());
      }
      if (channelInfo.getStatus() != vcardUpdatedMessage.getStatus()) {
         this.impl.setStatus(vcardUpdatedMessage.getStatus());
      }
      final VcardUpdatedMessage msg = vcardUpdatedMessage;
      // Assumes the avatar is a RemoteAvatar; any other type throws ClassCastException.
      final RemoteAvatar avatar = (RemoteAvatar)channelInfo.getAvatar();
      String thumbnail = vcardUpdatedMessage.getThumbnail();
      if (avatar.getThumbUrl() != thumbnail) {
         final String url = thumbnail;
         if (thumbnail != null) {
            // The download is asynchronous. The save and the notification below run without
            // waiting for it, so they are repeated once the new thumbnail is stored. A failed
            // download leaves the avatar as it was.
            Server.getInstance().downloadFile(thumbnail, new Result<byte[], Object>() {
               @Override
               public void onFail(Object error) {
               }

               @Override
               public void onSuccess(byte[] data) {
                  if (data != null) {
                     // The old thumbnail file is removed only after new data has arrived, so a
                     // failed or empty download keeps it.
                     StandardChannelInfoImpl.clearAvatarFile(StandardChannelInfoImpl$1.this.impl, avatar);
                     String fileName = Utils.loadFilenameByPath(url) + ".jpg";
                     DirectoryManager.Directory dir = DirectoryManager.Directory.AVATAR;
                     Storage.getDirectoryManager(dir).save(data, fileName);
                     File file = Storage.getDirectoryManager(dir).getFile(fileName);
                     avatar.setUrl(msg.getAvatar());
                     avatar.setThumbUrl(url);
                     avatar.setFileThumb(file);
                     StandardChannelInfoImpl$1.this.saveAndNotify();
                  }

               }
            });
         } else {
            // A null thumbnail clears every avatar field and the stored file, leaving no picture
            // at all.
            StandardChannelInfoImpl.clearAvatarFile(this.impl, avatar);
            avatar.setFileThumb(null);
            avatar.setFile(null);
            avatar.setThumbUrl(null);
            avatar.setUrl(null);
         }
      }

      saveAndNotify();
   }

   /** Saves the channel and tells the listeners; if the save fails, they are not notified. */
   private void saveAndNotify() {
      try {
         DAO.getInstance().getChannelDAO().save(this.impl.getChannel());
      } catch (DaoException e) {
         ErrorManager.exception(e);
         return;
      }

      this.impl.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
         public void onFire(ChannelInfoListener listener) {
            listener.onInfoChanged(StandardChannelInfoImpl$1.this.impl.getChannel());
         }
      });
   }

   @Override
   public void onChannelStateChanged(final Channel channel, final ChannelMessaging.ChatState chatState) {
      this.impl.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
         public void onFire(ChannelInfoListener listener) {
            listener.onStateChanged(StandardChannelInfoImpl$1.this.impl.getChannel(), chatState);
         }
      });
   }

   @Override
   public void onErrorMessageReceived(StanzaError.Type type, String message) {
   }

   @Override
   public void onMessageReceived(Channel channel, ChannelMessage message) {
   }

   @Override
   public void onMessageSent(Channel channel, ChannelMessage message) {
   }
}
