package it.dalvara.dea.view.binding
