function g = g_tch(PopObj,W)
%G_TCH  Tchebycheff values of solutions on reference vectors.
%   g = g_tch(PopObj,W) is N-by-K for the N-by-M objective values PopObj
%   and the K-by-M reference vectors W: g(i,j) is the largest over k of
%   W(j,k)*abs(PopObj(i,k)-z(k)), with z = min(PopObj,[],1) the ideal point.
    N = size(PopObj,1);
    D = abs(PopObj - repmat(min(PopObj,[],1),N,1));
    g = zeros(N,size(W,1));
    for j = 1:size(W,1)
        g(:,j) = max(D .* repmat(W(j,:),N,1),[],2);
    end
end
