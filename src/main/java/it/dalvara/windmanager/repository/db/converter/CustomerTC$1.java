/*
 * TypeToken subclass carrying the Customer type for Gson lookups.
 */
package it.dalvara.windmanager.repository.db.converter;

import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.profile.Customer;

public final class CustomerTC$1
  extends TypeToken<Customer>
{}
