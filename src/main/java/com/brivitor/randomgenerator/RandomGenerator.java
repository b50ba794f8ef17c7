/*
 * Produces random lowercase or uppercase letters, digit strings, bounded integers and doubles for
 * an App Inventor app, all from one shared SecureRandom. randomPassword builds its result from
 * randomString and numberRange.
 */
package com.brivitor.randomgenerator;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

import java.security.SecureRandom;
import java.util.Random;

@DesignerComponent(version = 1,
        description = "sadsad",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "aiwebres/icon.png" )
@SimpleObject(external = true)
public class RandomGenerator extends AndroidNonvisibleComponent{
    /**
     * Every method draws from this one generator.
     */
    Random random = new SecureRandom();

    public RandomGenerator(ComponentContainer container) {
        super(container.$form());

    }

    @SimpleFunction
    public String randomString(int length,boolean toUpperCase){
        // A length of zero or less skips the loop and returns an empty string.
        String stringResult = "";

        // numberRange(26) yields 0 to 25, which covers every index of the 26-character alphabet.
        for(int i=0;i<length;i++){
            stringResult = stringResult +
                    "abcdefghijklmnopqrstuvwxyz".charAt(numberRange(26));
        }

        if(toUpperCase){
            return stringResult.toUpperCase();
        }
        else{
            return stringResult;
        }
    }

    @SimpleFunction
    public String numberLength(int length){

        String result = "";

        // Each pass appends one digit from 0 to 9, so leading zeros are kept; for example, length
        // 3 can give "042".
        for(int i = 0;i<length;i++){
            result = result + String.valueOf(random.nextInt(10));
        }

        return result;
    }

    @SimpleFunction
    public int numberRange(int max){
        // nextInt returns 0 to max minus one and throws IllegalArgumentException when max is zero
        // or negative.
        return random.nextInt(max);
    }

    @SimpleFunction
    public String randomDouble(){
        return String.valueOf(random.nextDouble());
    }

    @SimpleFunction
    public String randomPassword(){

        // Two lowercase letters, one digit, three uppercase letters, then 0 to 199; for example,
        // "ab"+7+"XYZ"+154 gives "ab7XYZ154", which is six to nine characters in all.
        return randomString(2,false)
                +numberRange(10)+randomString(3,true)
                +numberRange(200);
    }
}
