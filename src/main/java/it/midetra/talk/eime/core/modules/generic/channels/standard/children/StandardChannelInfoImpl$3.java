package it.midetra.talk.eime.core.modules.generic.channels.standard.children;

import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;

/**
 * Wraps a load callback. A null value means nothing to persist; any other value saves the channel
 * before success is reported.
 */
class StandardChannelInfoImpl$3 extends Result<Object, Object> {
   public final 

   StandardChannelInfoImpl impl;
   public final Result result;

   public StandardChannelInfoImpl$3( StandardChannelInfoImpl impl,  Result result) {
      this.impl = impl;
      this.result = result;
   }

   @Override
   public void onFail(Object error) {
      if (this.result != null) {
         this.result.failure(error);
      }

   }

   public void onSuccess(Object value) {
      if (value == null) {
         if (this.result != null) {
            this.result.success(null);
         }

      } else {
         // A save failure is logged and reported as failure(null), so the DaoException itself is
         // not passed on.
         try {
            DAO.getInstance().getChannelDAO().save(this.impl.getChannel());
         } catch (DaoException e) {
            ErrorManager.exception(e);
            if (this.result != null) {
               this.result.failure(null);
            }

            return;
         }

         if (this.result != null) {
            this.result.success(null);
         }

      }
   }
}
