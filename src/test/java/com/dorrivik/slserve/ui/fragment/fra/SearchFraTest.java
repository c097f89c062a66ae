/*
 * Checks two screens through their view fields: the search screen hands its typed word to
 * SearchResultFra and both screens close on their imFinish views, and the checkout ShouyintaiFra
 * shows its title and the passed amount and keeps only one of its WeChat and Alipay boxes checked.
 * Neither test calls login().
 */
package com.dorrivik.slserve.ui.fragment.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.ui.activity.ContainerActivity;

import org.junit.Test;

/**
 * Screens known only from their bindings: search -> result, and the checkout's two pay boxes.
 */
public class SearchFraTest extends AppTestBase {

    @Test
    public void searchOpensResultWithTheWord() {
        ContainerActivity search = startFragment(SearchFra.class, null);
        SearchFra fra = (SearchFra) search.getFragment();
        fra.etSearch.setText("保洁");
        screenshot(search, "search");
        click(fra.tvSearch);

        // The search tap starts the result screen, which startNext returns.
        ContainerActivity result = (ContainerActivity) startNext(search);
        SearchResultFra resultFra = (SearchResultFra) result.getFragment();
        // The result screen's own search field holds the word typed on the first screen.
        assertEquals("保洁", resultFra.etSearch.getText().toString());

        click(resultFra.imFinish);
        assertTrue(result.isFinishing());
        click(fra.imFinish);
        assertTrue(search.isFinishing());
    }

    @Test
    public void checkoutShowsMoneyAndOnePayBox() {
        Bundle args = new Bundle();
        args.putString("money", "88.00");
        ContainerActivity activity = startFragment(ShouyintaiFra.class, args);
        ShouyintaiFra fra = (ShouyintaiFra) activity.getFragment();
        assertEquals("收银台", activity.getTitle().toString());
        assertEquals("88.00", fra.tvMoney.getText().toString());

        click(fra.cbWeChat);
        assertTrue(fra.cbWeChat.isChecked());
        assertFalse(fra.cbAlipay.isChecked());
        // Checking Alipay unchecks WeChat, the reverse of the step above.
        click(fra.cbAlipay);
        assertTrue(fra.cbAlipay.isChecked());
        assertFalse(fra.cbWeChat.isChecked());
    }
}
