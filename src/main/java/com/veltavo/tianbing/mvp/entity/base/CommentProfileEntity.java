package com.veltavo.tianbing.mvp.entity.base;

import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;

//======================================================================================================================
public class CommentProfileEntity extends BaseResponse<CommentReplyEntity.ListsBean>
{
}
//======================================================================================================================
