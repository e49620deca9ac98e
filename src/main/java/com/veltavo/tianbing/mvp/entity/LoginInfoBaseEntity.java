package com.veltavo.tianbing.mvp.entity;

/**
 * The login fields a sign-in answers (sweetid, session, name, avatar, sign, origin name, unionid);
 * the stored {@link LoginInfoEntity} carries them all.
 */
public class LoginInfoBaseEntity extends LoginInfoEntity {
}
