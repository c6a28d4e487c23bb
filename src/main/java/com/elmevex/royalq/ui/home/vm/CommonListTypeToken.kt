/*
 * Carries the ArrayList<String> generic type to Gson so that saved JSON lists are parsed with
 * their element type.
 */
package com.elmevex.royalq.ui.home.vm

import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class CommonListTypeToken : TypeToken<ArrayList<String>>()
