package it.midetra.talk.eime.core.modules.generic.dao.realm;
