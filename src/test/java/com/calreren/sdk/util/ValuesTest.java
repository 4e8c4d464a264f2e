/*
 * Checks value types and their parsers: hex colours, currency codes, Money and Distance arithmetic
 * and hashing, distance unit names and locale systems, number format options built from
 * JavaScript-style option maps, and great-circle distances.
 */
package com.calreren.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.calreren.sdk.geometry.JGOPoint;
import com.calreren.sdk.infra.JGOLocale;
import com.calreren.sdk.infra.LocaleParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class ValuesTest {
    @Test
    public void hexColorParsesChannelsAndTransparent() {
        // Eight digits are read as red, green, blue and alpha: FF is 255, 80 is 128, 00 is 0 and
        // 40 is 64.
        HexColor color = HexColorParser.parse("#FF800040");
        assertEquals(255, color.getRed());
        assertEquals(128, color.getGreen());
        assertEquals(0, color.getBlue());
        assertEquals(64, color.getAlpha());
        // Six digits leave alpha at 255, fully opaque.
        assertEquals(255, HexColorParser.parse("#0000FF").getAlpha());
        // Pure blue has lightness 0.5, the HSL value for one channel at full and the others at
        // zero.
        assertEquals(0.5f, HexColor.BLUE.getLightness(), 1e-6);
        // 0.5 × 255 = 127.5 ends up as 127, which is hex 7f in the alpha place of the string.
        assertEquals("#FFFFFF7f", HexColor.WHITE.withAlpha(0.5).toString());
        // The keyword matches in any case and returns the shared TRANSPARENT instance.
        assertSame(HexColor.TRANSPARENT, HexColorParser.parse("TransParent"));
        // Five digits, non-hex digits and null all give null rather than throwing.
        assertNull(HexColorParser.parse("#12345"));
        assertNull(HexColorParser.parse("#GGGGGG"));
        assertNull(HexColorParser.parse(null));
    }

    @Test
    public void currencyCodesAreUpperCasedOrRefused() {
        // The parser upper-cases codes before the lookup; a two-letter code throws.
        assertEquals(Currency2.USD, CurrencyParser.fromCode("usd"));
        assertEquals("EUR", CurrencyParser.fromCode("eur").code);
        assertThrows(IllegalArgumentException.class, () -> CurrencyParser.fromCode("us"));
        assertThrows(IllegalArgumentException.class, () -> new Currency2("usd"));
    }

    @Test
    public void moneyAndDistanceArithmetic() {
        Money money = new Money(10, Currency2.USD);
        assertEquals(new Money(20.0, Currency2.USD), money.times(2.0));
        // rem gives the remainder: 10 mod 3 leaves 1.
        assertEquals(1.0, money.rem(3.0).getAmount());
        assertEquals(-10.0, money.negate().getAmount());
        Distance miles = new Distance(10, JGODistanceUnit.MILE);
        Distance km = miles.convertTo(JGODistanceUnit.KILOMETER);
        // 10 miles × 1.60934 km per mile = 16.0934 km, and converting back gives 10 again within
        // 1e-9.
        assertEquals(16.0934, km.amount.doubleValue(), 1e-9);
        assertEquals(JGODistanceUnit.KILOMETER, km.unit);
        assertEquals(10.0, km.convertTo(JGODistanceUnit.MILE).amount.doubleValue(), 1e-9);
        // div gives a Distance whose amount is 10 / 4 = 2.5.
        assertEquals(2.5, ((Distance) miles.div(4.0)).amount);
        // Equal values hash alike, whatever Number type holds the amount.
        Set<Object> set = new HashSet<>();
        set.add(new Money(5, Currency2.USD));
        set.add(new Distance(5, JGODistanceUnit.MILE));
        // An Integer 5 and a Double 5.0 must give equal objects with equal hashes, or the set
        // lookup fails.
        assertEquals(true, set.contains(new Money(5.0, Currency2.USD)));
        assertEquals(true, set.contains(new Distance(5.0, JGODistanceUnit.MILE)));
    }

    @Test
    public void distanceUnitParsingAndLocaleSystem() {
        // Unit names match plural and British spellings in any case; unknown names and null give
        // null.
        assertEquals(JGODistanceUnit.MILE, DistanceUnitParser.parse("Miles"));
        assertEquals(JGODistanceUnit.KILOMETER, DistanceUnitParser.parse("kilometres"));
        assertNull(DistanceUnitParser.parse("yards"));
        assertNull(DistanceUnitParser.parse(null));
        JGODistanceUnit unit = JGODistanceUnit.KILOMETER;
        // toLocaleSystem picks miles for en-US and en-GB, whose tag is written with an underscore,
        // and kilometres for fr-FR.
        assertEquals(JGODistanceUnit.MILE, unit.toLocaleSystem(LocaleParser.parseTag("en-US")));
        assertEquals(JGODistanceUnit.MILE, unit.toLocaleSystem(LocaleParser.parseTag("en_GB")));
        assertEquals(JGODistanceUnit.KILOMETER, unit.toLocaleSystem(LocaleParser.parseTag("fr-FR")));
    }

    @Test
    public void numberFormatOptionsFromJsOptions() {
        Map<String, Object> options = new HashMap<>();
        // Option values may be loose: a style in any case, a lower-case currency, and fraction
        // digits given as a number or a string.
        options.put("style", "Currency");
        options.put("currency", "eur");
        options.put("currencySign", "accounting");
        options.put("minimumFractionDigits", 2);
        options.put("maximumFractionDigits", "3");
        options.put("roundingMode", "halfEven");
        // 12.5 is the value to format; the currency becomes EUR, and the maximum digits become the
        // Integer 3.
        NumberFormatOptions formatOptions = NumberFormatOptionsFactory.create(options, 12.5, JGOLocale.defaultLocale);
        assertEquals(new CurrencyStyle(JGONumberFormatOptions$CurrencySign.ACCOUNTING, new Currency2("EUR")), formatOptions.style);
        assertEquals(Integer.valueOf(2), formatOptions.minimumFractionDigits);
        assertEquals(Integer.valueOf(3), formatOptions.maximumFractionDigits);
        assertEquals(JGONumberFormatOptions$RoundingMode.HALF_EVEN, formatOptions.roundingMode);

        // A Distance takes the unit path and is converted to the unit asked for.
        Map<String, Object> unitOptions = new HashMap<>();
        unitOptions.put("unit", "km");
        unitOptions.put("unitDisplay", "long");
        unitOptions.put("roundingMode", "nearest");
        // The 10 miles are converted to kilometres for the unit style, giving 16.0934, and the
        // rounding mode nearest is read as HALF_EXPAND.
        NumberFormatOptions distance = NumberFormatOptionsFactory.create(unitOptions, new Distance(10, JGODistanceUnit.MILE), JGOLocale.defaultLocale);
        assertEquals(new UnitStyle(JGOUnitDisplay.LONG, JGODistanceUnit.KILOMETER), distance.style);
        assertEquals(16.0934, distance.value.doubleValue(), 1e-9);
        assertEquals(JGONumberFormatOptions$RoundingMode.HALF_EXPAND, distance.roundingMode);
        // With no options, a plain number gets DecimalStyle.
        assertSame(DecimalStyle.INSTANCE, NumberFormatOptionsFactory.create(null, 3, JGOLocale.defaultLocale).style);

        Map<String, Object> noCurrency = new HashMap<>();
        noCurrency.put("style", "currency");
        // Currency style without a currency throws.
        assertThrows(IllegalArgumentException.class, () -> NumberFormatOptionsFactory.create(noCurrency, 1, JGOLocale.defaultLocale));
        // The currency options given with a Money value also throw, as does a value that is not a
        // number.
        assertThrows(IllegalArgumentException.class, () -> NumberFormatOptionsFactory.create(options, new Money(1, Currency2.USD), JGOLocale.defaultLocale));
        assertThrows(IllegalArgumentException.class, () -> NumberFormatOptionsFactory.create(null, "abc", JGOLocale.defaultLocale));
    }

    @Test
    public void greatCircleDistance() {
        JGOPoint london = new JGOPoint(51.5074, -0.1278);
        JGOPoint paris = new JGOPoint(48.8566, 2.3522);
        // London to Paris is about 213.48 miles; the metres are that figure times 1609.34, checked
        // within 20 m.
        assertEquals(213.48, GeoDistance.distanceMiles(london, paris), 0.01);
        assertEquals(213.48 * 1609.34, GeoDistance.distanceMeters(london, paris), 20);
        // The same point given twice gives exactly 0.
        assertEquals(0.0, GeoDistance.distanceMiles(paris, paris), 0.0);
    }
}
