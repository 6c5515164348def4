package com.shop.mdy.activity;

/**
 * EventBus event: the registration fee has been paid (posted by WeChatPayActivity once the server
 * reports the order paid). RegisterUseActivity then hands the new account back to the login screen.
 */
public class RegisterEvent {
}
