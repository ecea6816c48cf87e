/*
 * Static checks on a string: whether it is a signed whole number, whether it holds a CJK
 * ideograph, and whether it is only ASCII letters.
 */
package com.velrenia.hehemei.utilss;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexChk
{
   public static boolean isNumeric(String str)
   { 
      // Anchored at both ends, so "-12" passes while "1.5", "+3" and "" fail; length is unbounded,
      // so a passing value may not fit in an int.
      Pattern pattern = Pattern.compile("^-?[0-9]+$");
      Matcher match = pattern.matcher(str); 
      if (match.find())
      {
    	  return true;
      }
      else
      {
    	  return false; 
      }
   }
   
   public static boolean isContainChinese(String str)
   {
      // Not anchored, so find() is true if any single character lies in this range.
      String regEx = "[\u4e00-\u9fa5]";
      Pattern p = Pattern.compile(regEx);
      Matcher m = p.matcher(str);
      if (m.find())
      {
    	  return true;
      }
      else
      {
    	  return false;
      }
   }
   
   public static boolean isEnglishAlphabet(String str)
   {
	   Pattern pattern = Pattern.compile("^[A-Za-z]+$");
	   Matcher match = pattern.matcher(str); 
	   if (match.find())
	   {
		   return true;
	   }
	   else
	   {
		   return false;
	   }
   }
}
