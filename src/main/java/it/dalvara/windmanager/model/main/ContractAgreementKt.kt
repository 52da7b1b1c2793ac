package it.dalvara.windmanager.model.main
