package it.dalvara.dea._di
